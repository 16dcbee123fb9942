// Plain stand-in for the maker's androidx.nemosofts.view.youtubeExtractor.YtFile (not served): one extracted stream.
package androidx.nemosofts.view.youtubeExtractor;

public final class YtFile {
    private final String url;

    public YtFile(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
