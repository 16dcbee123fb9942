/*
 * Self-reposting animation step for the movie screen's TV sync bar, sharing the activity's
 * tvProgress counter and tvHandler with MovieDateCallback. Mode 0 is posted by onStart and climbs
 * to 50. Mode 1 is posted by a successful onEnd and climbs on to 100, hiding the sync views on the
 * way.
 */
package app.progress;

import android.view.View;

import com.norronex.dana.R;
import com.norronex.dana.activity.UI.MovieUIActivity;

public final class MovieProgressRunnable implements Runnable {
    public final int mode;
    public final MovieDateCallback owner;

    public MovieProgressRunnable(MovieDateCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        MovieUIActivity activity;
        // Each run adds exactly 1 and posts itself again; the loop ends when a run finds the limit
        // reached and does not repost.
        switch (mode) {
            case 0:
                activity = owner.activity;
                // Example: from 0 this runs 50 times at 20 ms, about one second, then stops at 50
                // and waits for onEnd.
                if (activity.tvProgress < 50) {
                    activity.tvProgress += 1;
                    activity.tvProgressBar.setProgress(activity.tvProgress);
                    owner.activity.tvHandler.postDelayed(this, 20);
                    break;
                }
                break;
            default:
                activity = owner.activity;
                if (activity.tvProgress < 100) {
                    activity.tvProgress += 1;
                    activity.tvProgressBar.setProgress(activity.tvProgress);
                    // The views hide at 99, not 100; one more run sets 100 on an already hidden
                    // bar, and the run after that ends the loop.
                    if (owner.activity.tvProgress == 99) {
                        owner.activity.findViewById(R.id.date_progress_time).setVisibility(View.GONE);
                        owner.activity.findViewById(R.id.date_sync).setVisibility(View.GONE);
                        owner.activity.findViewById(R.id.date_github).setVisibility(View.GONE);
                        owner.activity.findViewById(R.id.date_sync_done).setVisibility(View.GONE);
                        owner.activity.tvProgressBar.setVisibility(View.GONE);
                    }
                    owner.activity.tvHandler.postDelayed(this, 10);
                    break;
                }
                break;
        }
    }
}
