/*
 * Advances OneUIActivity's shared tvProgress counter by one per run, shows it on tvProgressBar and
 * reposts itself on tvHandler until its target. Kind 0 stops at 50 with 20 ms delays; other kinds
 * go on to 100 with 10 ms delays, hiding the bar and four other views at 99. Both kinds use the
 * same counter, so a later ticker of another kind resumes from whatever value is left.
 */
package app.progress;

import android.view.View;

import com.norronex.dana.activity.UI.OneUIActivity;

/**
 * TV progress ticker. Kind 0 climbs to 50 in 20 ms steps; any other kind climbs to 100 in 10 ms
 * steps, reposting itself until the target is reached.
 */
public final class TvLoadingTicker implements Runnable {
    public final int kind;
    public final DateSyncCallback owner;

    public TvLoadingTicker(DateSyncCallback dateSyncCallback, int kind) {
        this.kind = kind;
        this.owner = dateSyncCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DateSyncCallback dateSyncCallback = this.owner;
        switch (this.kind) {
            case 0:
                OneUIActivity oneUIActivity = dateSyncCallback.activity;
                int progress = oneUIActivity.tvProgress;
                // At 50 or more it returns without reposting, which ends the chain; from 0 that
                // takes 50 runs, about one second plus scheduling delay.
                if (progress < 50) {
                    oneUIActivity.tvProgress = progress + 1;
                    oneUIActivity.tvProgressBar.setProgress(oneUIActivity.tvProgress);
                    dateSyncCallback.activity.tvHandler.postDelayed(this, 20L);
                    return;
                }
                return;
            default:
                OneUIActivity activity = dateSyncCallback.activity;
                int finishProgress = activity.tvProgress;
                if (finishProgress < 100) {
                    activity.tvProgress = finishProgress + 1;
                    activity.tvProgressBar.setProgress(activity.tvProgress);
                    // The views are hidden at 99, one run early; the ticker still posts once more
                    // to reach 100, then stops.
                    if (activity.tvProgress == 99) {
                        activity.findViewById(2131362744).setVisibility(View.GONE);
                        activity.findViewById(2131362743).setVisibility(View.GONE);
                        activity.findViewById(2131362737).setVisibility(View.GONE);
                        activity.findViewById(2131362748).setVisibility(View.GONE);
                        activity.tvProgressBar.setVisibility(View.GONE);
                    }
                    activity.tvHandler.postDelayed(this, 10L);
                    return;
                }
                return;
        }
    }
}
