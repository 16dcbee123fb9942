/*
 * Self-reposting Runnable that raises one section's progress counter on BlackPantherActivity by
 * one per tick, every 10 ms on that section's handler, until it reaches 100. kind picks the
 * section: 0 is live TV, 1 is movies, and any other value is series. Each section has its own
 * counter, bar, handler and date key. Every tick also calls saveDate for the section's key and
 * refreshes the activity's date display, so a full run from 0 saves the date 100 times.
 */
package app.progress;

import android.view.View;

import com.norronex.dana.activity.UI.BlackPantherActivity;

public final class DatePrefetchTicker implements Runnable {
    public final BlackPantherActivity activity;
    public final int kind;

    public DatePrefetchTicker(BlackPantherActivity blackPantherActivity, int kind) {
        this.kind = kind;
        this.activity = blackPantherActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BlackPantherActivity blackPantherActivity = this.activity;
        switch (this.kind) {
            case 0:
                int tvProgress = blackPantherActivity.tvProgress;
                // At 100 the runnable returns without reposting, which ends the chain. Trace from
                // 98: the tick to 99 hides the views, the tick to 100 reposts once more, and that
                // last run sees 100 and stops.
                if (tvProgress < 100) {
                    blackPantherActivity.tvProgress = tvProgress + 1;
                    blackPantherActivity.tvProgressBar.setProgress(blackPantherActivity.tvProgress);
                    // The views are hidden one tick before the counter stops. A counter that
                    // begins at 100 or more never reaches this step, so nothing is hidden.
                    if (blackPantherActivity.tvProgress == 99) {
                        blackPantherActivity.findViewById(2131362744).setVisibility(View.GONE);
                        blackPantherActivity.findViewById(2131362743).setVisibility(View.GONE);
                        blackPantherActivity.findViewById(2131362737).setVisibility(View.GONE);
                        blackPantherActivity.findViewById(2131362748).setVisibility(View.GONE);
                        blackPantherActivity.tvProgressBar.setVisibility(View.GONE);
                    }
                    blackPantherActivity.apiClient.saveDate("date_tv");
                    // The first flag is true only when the saved date reads back empty. The third
                    // flag is false here; DateSyncCallback passes true only on failure.
                    blackPantherActivity.updateDateState(blackPantherActivity.apiClient.getString("date_tv").isEmpty(), "date_tv", false);
                    // Reposting this same instance continues the chain. From 0, a full run is 100
                    // ticks, about one second at 10 ms each.
                    blackPantherActivity.tvHandler.postDelayed(this, 10L);
                    return;
                }
                return;
            case 1:
                int moviesProgress = blackPantherActivity.moviesProgress;
                if (moviesProgress < 100) {
                    blackPantherActivity.moviesProgress = moviesProgress + 1;
                    blackPantherActivity.moviesProgressBar.setProgress(blackPantherActivity.moviesProgress);
                    // Movies and series hide only one label plus their bar at 99, while TV hides
                    // four views.
                    if (blackPantherActivity.moviesProgress == 99) {
                        blackPantherActivity.findViewById(2131362745).setVisibility(View.GONE);
                        blackPantherActivity.moviesProgressBar.setVisibility(View.GONE);
                    }
                    blackPantherActivity.apiClient.saveDate("date_movies");
                    blackPantherActivity.updateDateState(blackPantherActivity.apiClient.getString("date_movies").isEmpty(), "date_movies", false);
                    blackPantherActivity.moviesHandler.postDelayed(this, 10L);
                    return;
                }
                return;
            default:
                int seriesProgress = blackPantherActivity.seriesProgress;
                if (seriesProgress < 100) {
                    blackPantherActivity.seriesProgress = seriesProgress + 1;
                    blackPantherActivity.seriesProgressBar.setProgress(blackPantherActivity.seriesProgress);
                    if (blackPantherActivity.seriesProgress == 99) {
                        blackPantherActivity.findViewById(2131362753).setVisibility(View.GONE);
                        blackPantherActivity.seriesProgressBar.setVisibility(View.GONE);
                    }
                    blackPantherActivity.apiClient.saveDate("date_series");
                    blackPantherActivity.updateDateState(blackPantherActivity.apiClient.getString("date_series").isEmpty(), "date_series", false);
                    blackPantherActivity.seriesHandler.postDelayed(this, 10L);
                    return;
                }
                return;
        }
    }
}
