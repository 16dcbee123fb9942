package app.model;

/**
 * A single stream URL saved by the user.
 */
public final class SingleStream {
    public String id;
    public String title;
    public String url;

    public SingleStream(String id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }
}
