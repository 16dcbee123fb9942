// Plain stand-in for the maker's androidx.nemosofts.view.youtubeExtractor.YouTubeExtractor (not served; YouTube is not reached): every extraction completes with no streams.
package androidx.nemosofts.view.youtubeExtractor;

import android.content.Context;
import android.os.AsyncTask;
import android.util.SparseArray;

public abstract class YouTubeExtractor extends AsyncTask<String, Void, SparseArray<YtFile>> {
    public YouTubeExtractor(Context context) {
    }

    /** Starts extracting the streams of the video at url in the background. */
    public void extract(String url, boolean parseDashManifest, boolean includeWebM) {
        execute(url);
    }

    @Override
    protected SparseArray<YtFile> doInBackground(String... urls) {
        return new SparseArray<>();
    }

    @Override
    protected void onPostExecute(SparseArray<YtFile> files) {
        onExtractionComplete(files, new VideoMeta());
    }

    public abstract void onExtractionComplete(SparseArray<YtFile> files, VideoMeta videoMeta);
}
