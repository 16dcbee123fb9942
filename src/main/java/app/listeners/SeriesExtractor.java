/*
 * Extends YouTubeExtractor to report back to a series details screen. On cancel or on finished
 * extraction it dismisses the progress dialog, shows the image area and hides the small progress
 * bar. On success it also posts an ExtractionTask carrying the extracted streams, to run 10 ms
 * later.
 */
package app.listeners;

import android.os.Handler;
import android.util.SparseArray;
import android.view.View;

import androidx.nemosofts.view.youtubeExtractor.VideoMeta;
import androidx.nemosofts.view.youtubeExtractor.YouTubeExtractor;

import com.norronex.dana.R;
import com.norronex.dana.activity.DetailsSeriesActivity;

import app.tasks.ExtractionTask;

public final class SeriesExtractor extends YouTubeExtractor {
    public final DetailsSeriesActivity activity;

    /**
     * The second activity argument goes to the superclass as its context; the first is kept for
     * the view updates.
     */
    public SeriesExtractor(DetailsSeriesActivity detailsSeriesActivity, DetailsSeriesActivity context) {
        super(context);
        this.activity = detailsSeriesActivity;
    }

    @Override
    public final void onCancelled(SparseArray sparseArray) {
        super.onCancelled(sparseArray);
        DetailsSeriesActivity detailsSeriesActivity = this.activity;
        // View work is skipped once the activity is finishing, since its dialog and views are
        // being torn down.
        if (!detailsSeriesActivity.isFinishing()) {
            detailsSeriesActivity.progressDialog.dismiss();
            detailsSeriesActivity.findViewById(R.id.div_image).setVisibility(View.VISIBLE);
            detailsSeriesActivity.findViewById(R.id.progressbar_yt).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onExtractionComplete(SparseArray sparseArray, VideoMeta videoMeta) {
        DetailsSeriesActivity detailsSeriesActivity = this.activity;
        if (!detailsSeriesActivity.isFinishing()) {
            detailsSeriesActivity.progressDialog.dismiss();
            detailsSeriesActivity.findViewById(R.id.div_image).setVisibility(View.VISIBLE);
            detailsSeriesActivity.findViewById(R.id.progressbar_yt).setVisibility(View.GONE);
            // Posting the task, rather than running it here, lets the view changes above take
            // effect first.
            new Handler().postDelayed(new ExtractionTask(this, 9, sparseArray), 10L);
        }
    }
}
