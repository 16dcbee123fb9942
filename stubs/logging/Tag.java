// Stand-in for play-services' log tag under an invented package.
package logging;

public final class Tag {
    public final String name;

    public Tag(String name) {
        this.name = name;
    }
}
