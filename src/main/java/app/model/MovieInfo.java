package app.model;

/**
 * What a movie download needs: its id, name and container extension.
 */
public final class MovieInfo {
    public String streamId;
    public String name;
    public String extension;
    public boolean isDownloading;

    public MovieInfo(String streamId, String name, String extension) {
        this.streamId = streamId;
        this.name = name;
        this.extension = extension;
    }
}
