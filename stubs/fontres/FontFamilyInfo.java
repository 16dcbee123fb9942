// Stand-in for core's FontResourcesParserCompat.FontFamilyFilesResourceEntry under an invented package.
package fontres;

public final class FontFamilyInfo {
    public final FontInfo[] fonts;

    public FontFamilyInfo(FontInfo[] fonts) {
        this.fonts = fonts;
    }
}
