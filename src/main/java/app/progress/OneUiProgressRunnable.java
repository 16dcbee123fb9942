package app.progress;

import android.view.View;

import com.norronex.dana.R;
import com.norronex.dana.activity.UI.OneUIActivity;

import app.session.ApiClient;

/**
 * Ticker for OneUIActivity: mode 0 is TV, 1 movies, others series; each tick also saves and shows
 * the date.
 */
public final class OneUiProgressRunnable implements Runnable {
    public final int mode;
    public final OneUIActivity activity;

    public OneUiProgressRunnable(OneUIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        OneUIActivity mA;
        switch (mode) {
            case 0:
                mA = activity;
                // Counts up to 100 in steps of 10 ms; the date is saved again on every one of
                // these ticks.
                if (mA.tvProgress < 100) {
                    mA.tvProgress += 1;
                    mA = activity;
                    mA.tvProgressBar.setProgress(mA.tvProgress);
                    mA = activity;
                    // The views hide at 99, so the last step to 100 runs while the bar is already
                    // gone.
                    if (mA.tvProgress == 99) {
                        mA = activity;
                        mA.findViewById(R.id.date_progress_time).setVisibility(View.GONE);
                        mA = activity;
                        mA.findViewById(R.id.date_sync).setVisibility(View.GONE);
                        mA = activity;
                        mA.findViewById(R.id.date_github).setVisibility(View.GONE);
                        mA = activity;
                        mA.findViewById(R.id.date_sync_done).setVisibility(View.GONE);
                        mA = activity;
                        mA.tvProgressBar.setVisibility(View.GONE);
                    }
                    mA = activity;
                    ApiClient client = mA.apiClient;
                    client.saveDate("date_tv");
                    if (activity.apiClient.getString("date_tv").isEmpty()) {
                        activity.updateDateState(true, "date_tv", false);
                    } else {
                        activity.updateDateState(false, "date_tv", false);
                    }
                    mA = activity;
                    mA.tvHandler.postDelayed(this, 10);
                    break;
                }
                break;
            case 1:
                mA = activity;
                // Same flow for movies, using moviesProgress and moviesHandler.
                if (mA.moviesProgress < 100) {
                    mA.moviesProgress += 1;
                    mA = activity;
                    mA.moviesProgressBar.setProgress(mA.moviesProgress);
                    mA = activity;
                    if (mA.moviesProgress == 99) {
                        mA = activity;
                        mA.findViewById(R.id.date_sync_movies).setVisibility(View.GONE);
                        mA = activity;
                        mA.moviesProgressBar.setVisibility(View.GONE);
                    }
                    mA = activity;
                    ApiClient client = mA.apiClient;
                    client.saveDate("date_movies");
                    if (activity.apiClient.getString("date_movies").isEmpty()) {
                        activity.updateDateState(true, "date_movies", false);
                    } else {
                        activity.updateDateState(false, "date_movies", false);
                    }
                    mA = activity;
                    mA.moviesHandler.postDelayed(this, 10);
                    break;
                }
                break;
            default:
                mA = activity;
                // Same flow for series, using seriesProgress and seriesHandler.
                if (mA.seriesProgress < 100) {
                    mA.seriesProgress += 1;
                    mA = activity;
                    mA.seriesProgressBar.setProgress(mA.seriesProgress);
                    mA = activity;
                    if (mA.seriesProgress == 99) {
                        mA = activity;
                        mA.findViewById(R.id.date_sync_series).setVisibility(View.GONE);
                        mA = activity;
                        mA.seriesProgressBar.setVisibility(View.GONE);
                    }
                    mA = activity;
                    ApiClient client = mA.apiClient;
                    client.saveDate("date_series");
                    if (activity.apiClient.getString("date_series").isEmpty()) {
                        activity.updateDateState(true, "date_series", false);
                    } else {
                        activity.updateDateState(false, "date_series", false);
                    }
                    mA = activity;
                    mA.seriesHandler.postDelayed(this, 10);
                    break;
                }
                break;
        }
    }
}
