package app.progress;

import android.view.View;

import com.norronex.dana.R;
import com.norronex.dana.activity.UI.MovieUIActivity;

import app.session.ApiClient;

/**
 * Unlike the owner-based progress runnables, each tick saves the date and refreshes its view; mode
 * 0 is TV, 1 movies, others series.
 */
public final class MovieTickerRunnable implements Runnable {
    public final int mode;
    public final MovieUIActivity activity;

    public MovieTickerRunnable(MovieUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MovieUIActivity mA;
        switch (mode) {
            case 0:
                mA = activity;
                // Stops at 100; from 0 this means 100 ticks at 10 ms, about one second, with a
                // date save on every tick.
                if (mA.tvProgress < 100) {
                    mA.tvProgress += 1;
                    mA.tvProgressBar.setProgress(mA.tvProgress);
                    // At 99 the views are hidden one tick early, so the final step to 100 happens
                    // on a hidden bar.
                    if (activity.tvProgress == 99) {
                        activity.findViewById(R.id.date_progress_time).setVisibility(View.GONE);
                        activity.findViewById(R.id.date_sync).setVisibility(View.GONE);
                        activity.findViewById(R.id.date_github).setVisibility(View.GONE);
                        activity.findViewById(R.id.date_sync_done).setVisibility(View.GONE);
                        activity.tvProgressBar.setVisibility(View.GONE);
                    }
                    ApiClient client = activity.apiClient;
                    client.saveDate("date_tv");
                    if (activity.apiClient.getString("date_tv").isEmpty()) {
                        activity.updateDateView(true, "date_tv", false);
                    } else {
                        activity.updateDateView(false, "date_tv", false);
                    }
                    activity.tvHandler.postDelayed(this, 10);
                    break;
                }
                break;
            case 1:
                mA = activity;
                if (mA.moviesProgress < 100) {
                    mA.moviesProgress += 1;
                    mA.moviesProgressBar.setProgress(mA.moviesProgress);
                    if (activity.moviesProgress == 99) {
                        activity.findViewById(R.id.date_sync_movies).setVisibility(View.GONE);
                        activity.moviesProgressBar.setVisibility(View.GONE);
                    }
                    ApiClient client = activity.apiClient;
                    client.saveDate("date_movies");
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
                mA = activity;
                if (mA.seriesProgress < 100) {
                    mA.seriesProgress += 1;
                    mA.seriesProgressBar.setProgress(mA.seriesProgress);
                    if (activity.seriesProgress == 99) {
                        activity.findViewById(R.id.date_sync_series).setVisibility(View.GONE);
                        activity.seriesProgressBar.setVisibility(View.GONE);
                    }
                    ApiClient client = activity.apiClient;
                    client.saveDate("date_series");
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
