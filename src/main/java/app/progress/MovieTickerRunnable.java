/*
 * Advances one of the movie screen's three sync bars to 100, by 1 every 10 ms, with mode 0 for the
 * TV bar, 1 for movies and any other value for series. It holds the activity directly instead of
 * an owner callback. On every step it also saves the sync date for its key and refreshes that date
 * view with the failure flag false. The counters and handlers it uses are the same ones
 * MovieDateCallback and the owner-based runnables drive.
 */
package app.progress;

import android.view.View;

import com.norronex.dana.R;
import com.norronex.dana.activity.UI.MovieUIActivity;

public final class MovieTickerRunnable implements Runnable {
    public final int mode;
    public final MovieUIActivity activity;

    public MovieTickerRunnable(MovieUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Example: from 0 this runs 100 times, about one second; from 50 it runs 50 times.
                if (activity.tvProgress < 100) {
                    activity.tvProgress += 1;
                    activity.tvProgressBar.setProgress(activity.tvProgress);
                    // The sync views and bar hide at 99, one step before the loop stops at 100.
                    if (activity.tvProgress == 99) {
                        activity.findViewById(R.id.date_progress_time).setVisibility(View.GONE);
                        activity.findViewById(R.id.date_sync).setVisibility(View.GONE);
                        activity.findViewById(R.id.date_github).setVisibility(View.GONE);
                        activity.findViewById(R.id.date_sync_done).setVisibility(View.GONE);
                        activity.tvProgressBar.setVisibility(View.GONE);
                    }
                    // saveDate runs on every step, 100 times for a full fill from 0, and each save
                    // is followed by a date view refresh.
                    activity.apiClient.saveDate("date_tv");
                    // The first argument says whether the stored date is still empty after saving;
                    // the last argument, false, marks this as a non-failure update.
                    if (activity.apiClient.getString("date_tv").isEmpty()) {
                        activity.updateDateView(true, "date_tv", false);
                    } else {
                        activity.updateDateView(false, "date_tv", false);
                    }
                    // Only this branch reposts, so once the counter reaches 100 no further step is
                    // queued and the saves stop.
                    activity.tvHandler.postDelayed(this, 10);
                    break;
                }
                break;
            case 1:
                // Same steps for the movies counter, handler and "date_movies" key; at 99 only the
                // movies label and bar are hidden.
                if (activity.moviesProgress < 100) {
                    activity.moviesProgress += 1;
                    activity.moviesProgressBar.setProgress(activity.moviesProgress);
                    if (activity.moviesProgress == 99) {
                        activity.findViewById(R.id.date_sync_movies).setVisibility(View.GONE);
                        activity.moviesProgressBar.setVisibility(View.GONE);
                    }
                    activity.apiClient.saveDate("date_movies");
                    if (activity.apiClient.getString("date_movies").isEmpty()) {
                        activity.updateDateView(true, "date_movies", false);
                    } else {
                        activity.updateDateView(false, "date_movies", false);
                    }
                    activity.moviesHandler.postDelayed(this, 10);
                    break;
                }
                break;
            default:
                // Every mode other than 0 and 1 drives the series counter, handler and
                // "date_series" key.
                if (activity.seriesProgress < 100) {
                    activity.seriesProgress += 1;
                    activity.seriesProgressBar.setProgress(activity.seriesProgress);
                    if (activity.seriesProgress == 99) {
                        activity.findViewById(R.id.date_sync_series).setVisibility(View.GONE);
                        activity.seriesProgressBar.setVisibility(View.GONE);
                    }
                    activity.apiClient.saveDate("date_series");
                    if (activity.apiClient.getString("date_series").isEmpty()) {
                        activity.updateDateView(true, "date_series", false);
                    } else {
                        activity.updateDateView(false, "date_series", false);
                    }
                    activity.seriesHandler.postDelayed(this, 10);
                    break;
                }
                break;
        }
    }
}
