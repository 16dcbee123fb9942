package app.tasks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.nemosofts.view.youtubeExtractor.YouTubeExtractor;
import androidx.nemosofts.view.youtubeExtractor.YtFile;

import app.listeners.SeriesExtractor;
import app.listeners.TrailerExtractor;

/**
 * Posted once a trailer's streams are extracted (tag 8 movie details, 9 series details): plays the
 * last stream of the list, the one with the highest format number, in the device's video player.
 */
public final class ExtractionTask implements Runnable {
    public final int tag;
    public final YouTubeExtractor extractor;
    public final SparseArray files;

    public ExtractionTask(YouTubeExtractor extractor, int tag, SparseArray files) {
        this.tag = tag;
        this.extractor = extractor;
        this.files = files;
    }

    @Override
    public final void run() {
        Activity activity = tag == 8 ? ((TrailerExtractor) extractor).activity : ((SeriesExtractor) extractor).activity;
        if (files == null || files.size() == 0) {
            com.norronex.dana.util.Dialogs.toast(activity, "No YouTube trailer available", Toast.LENGTH_SHORT);
            return;
        }
        String url = ((YtFile) files.valueAt(files.size() - 1)).getUrl();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
