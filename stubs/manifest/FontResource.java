// Stand-in for a parsed font resource of core under an invented package.
package manifest;

public final class FontResource {
    public final String name;
    public final String rootTag;

    public FontResource(String name, String rootTag) {
        this.name = name;
        this.rootTag = rootTag;
    }
}
