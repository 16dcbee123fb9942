// Stand-in for core's FontResourcesParserCompat.FontFileResourceEntry under an invented package.
package fontres;

public final class FontInfo {
    public final String name;
    public final int weight;
    public final boolean italic;
    /** the resource id */
    public final int index;

    public FontInfo(String name, int weight, boolean italic, int index) {
        this.name = name;
        this.weight = weight;
        this.italic = italic;
        this.index = index;
    }
}
