package app.model;

/**
 * A downloaded movie: the download_movie row, plus the file found for it on disk.
 */
public final class DownloadItem {
    public String title;
    public String streamId;
    public String streamIcon;
    public String videoUrl;
    public String container;
    public String tempName;
    public String filePath;
    /** Percent downloaded while the movie is in DownloadService's queue. */
    public int progress;

    public DownloadItem(String title, String streamId, String streamIcon, String videoUrl, String container) {
        this.title = title;
        this.streamId = streamId;
        this.streamIcon = streamIcon;
        this.videoUrl = videoUrl;
        this.container = container;
    }
}
