/*
 * Self-reposting animation step for the movie screen's series sync bar, reached through its
 * MovieDateCallback owner. Mode 0, posted from onStart, adds 1 to seriesProgress every 20 ms until
 * 50. Any other mode, posted from a successful onEnd, adds 1 every 10 ms until 100 and hides the
 * series label and bar at 99.
 */
package app.progress;

import android.view.View;

import com.norronex.dana.R;
import com.norronex.dana.activity.UI.MovieUIActivity;

public final class SeriesProgressRunnable implements Runnable {
    public final int mode;
    public final MovieDateCallback owner;

    public SeriesProgressRunnable(MovieDateCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        MovieUIActivity activity;
        switch (mode) {
            case 0:
                activity = owner.activity;
                // From the reset value 0 this takes 50 runs, about a second, then stops and leaves
                // the bar half full until onEnd.
                if (activity.seriesProgress < 50) {
                    activity.seriesProgress += 1;
                    activity.seriesProgressBar.setProgress(activity.seriesProgress);
                    owner.activity.seriesHandler.postDelayed(this, 20);
                    break;
                }
                break;
            default:
                activity = owner.activity;
                if (activity.seriesProgress < 100) {
                    activity.seriesProgress += 1;
                    activity.seriesProgressBar.setProgress(activity.seriesProgress);
                    // The views hide at 99; one more run sets 100, and the run after that stops
                    // reposting.
                    if (owner.activity.seriesProgress == 99) {
                        owner.activity.findViewById(R.id.date_sync_series).setVisibility(View.GONE);
                        owner.activity.seriesProgressBar.setVisibility(View.GONE);
                    }
                    owner.activity.seriesHandler.postDelayed(this, 10);
                    break;
                }
                break;
        }
    }
}
