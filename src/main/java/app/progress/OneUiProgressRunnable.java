/*
 * Advances one of the OneUI screen's three sync bars by 1 every 10 ms until it reaches 100, with
 * mode 0 for TV, 1 for movies and anything else for series. Each step also saves the date for the
 * matching key and passes updateDateState whether the stored value is empty, with false as the
 * last argument. Counters and handlers live on the activity, so two runnables posted for the same
 * bar would advance the same counter.
 */
package app.progress;

import android.view.View;

import com.norronex.dana.R;
import com.norronex.dana.activity.UI.OneUIActivity;

public final class OneUiProgressRunnable implements Runnable {
    public final int mode;
    public final OneUIActivity activity;

    public OneUiProgressRunnable(OneUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Example: from 0 this is 100 runs, roughly one second; from 50 it is 50 runs.
                if (activity.tvProgress < 100) {
                    activity.tvProgress += 1;
                    activity.tvProgressBar.setProgress(activity.tvProgress);
                    // Hiding at 99 means the final step to 100 runs with the views already gone.
                    if (activity.tvProgress == 99) {
                        activity.findViewById(R.id.date_progress_time).setVisibility(View.GONE);
                        activity.findViewById(R.id.date_sync).setVisibility(View.GONE);
                        activity.findViewById(R.id.date_github).setVisibility(View.GONE);
                        activity.findViewById(R.id.date_sync_done).setVisibility(View.GONE);
                        activity.tvProgressBar.setVisibility(View.GONE);
                    }
                    // saveDate runs once per step, 100 times on a full fill from 0, and each save
                    // is followed by a date-state refresh.
                    activity.apiClient.saveDate("date_tv");
                    if (activity.apiClient.getString("date_tv").isEmpty()) {
                        activity.updateDateState(true, "date_tv", false);
                    } else {
                        activity.updateDateState(false, "date_tv", false);
                    }
                    // Only the below-limit branch reposts, so reaching 100 ends both the loop and
                    // the saves.
                    activity.tvHandler.postDelayed(this, 10);
                    break;
                }
                break;
            case 1:
                // The movies branch follows the same pattern with moviesProgress, moviesHandler
                // and "date_movies"; at 99 only the movies label and bar hide.
                if (activity.moviesProgress < 100) {
                    activity.moviesProgress += 1;
                    activity.moviesProgressBar.setProgress(activity.moviesProgress);
                    if (activity.moviesProgress == 99) {
                        activity.findViewById(R.id.date_sync_movies).setVisibility(View.GONE);
                        activity.moviesProgressBar.setVisibility(View.GONE);
                    }
                    activity.apiClient.saveDate("date_movies");
                    if (activity.apiClient.getString("date_movies").isEmpty()) {
                        activity.updateDateState(true, "date_movies", false);
                    } else {
                        activity.updateDateState(false, "date_movies", false);
                    }
                    activity.moviesHandler.postDelayed(this, 10);
                    break;
                }
                break;
            default:
                // The series branch serves every mode other than 0 and 1, using seriesProgress,
                // seriesHandler and "date_series".
                if (activity.seriesProgress < 100) {
                    activity.seriesProgress += 1;
                    activity.seriesProgressBar.setProgress(activity.seriesProgress);
                    if (activity.seriesProgress == 99) {
                        activity.findViewById(R.id.date_sync_series).setVisibility(View.GONE);
                        activity.seriesProgressBar.setVisibility(View.GONE);
                    }
                    activity.apiClient.saveDate("date_series");
                    if (activity.apiClient.getString("date_series").isEmpty()) {
                        activity.updateDateState(true, "date_series", false);
                    } else {
                        activity.updateDateState(false, "date_series", false);
                    }
                    activity.seriesHandler.postDelayed(this, 10);
                    break;
                }
                break;
        }
    }
}
