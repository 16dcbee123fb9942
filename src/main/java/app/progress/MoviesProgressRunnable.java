/*
 * Self-reposting animation step for the movie sync bar, the movies counterpart of
 * MovieProgressRunnable. Mode 0, posted by MovieDateCallback.onStart, adds 1 to moviesProgress
 * every 20 ms up to 50. Any other mode, posted after a successful onEnd, adds 1 every 10 ms up to
 * 100 and hides the movies label and bar at 99.
 */
package app.progress;

import android.view.View;

import com.norronex.dana.R;
import com.norronex.dana.activity.UI.MovieUIActivity;

public final class MoviesProgressRunnable implements Runnable {
    public final int mode;
    public final MovieDateCallback owner;

    public MoviesProgressRunnable(MovieDateCallback owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        MovieUIActivity activity;
        switch (mode) {
            case 0:
                activity = owner.activity;
                // From the reset value 0 this takes 50 runs, about one second, then stops
                // reposting until onEnd posts the second phase.
                if (activity.moviesProgress < 50) {
                    activity.moviesProgress += 1;
                    activity.moviesProgressBar.setProgress(activity.moviesProgress);
                    owner.activity.moviesHandler.postDelayed(this, 20);
                    break;
                }
                break;
            default:
                activity = owner.activity;
                if (activity.moviesProgress < 100) {
                    activity.moviesProgress += 1;
                    activity.moviesProgressBar.setProgress(activity.moviesProgress);
                    // The views hide at 99; the next run sets 100, and the run after that finds
                    // the limit and ends.
                    if (activity.moviesProgress == 99) {
                        owner.activity.findViewById(R.id.date_sync_movies).setVisibility(View.GONE);
                        owner.activity.moviesProgressBar.setVisibility(View.GONE);
                    }
                    owner.activity.moviesHandler.postDelayed(this, 10);
                    break;
                }
                break;
        }
    }
}
