/*
 * Two-phase progress animator for the series bar of the activity held by a DateSyncCallback. With
 * kind 0 it adds one every 20 ms up to 50. With any other kind it adds one every 10 ms up to 100
 * and hides the series label and bar once the counter reaches 99. Both phases share the activity's
 * seriesProgress counter and repost themselves on seriesHandler.
 */
package app.progress;

import android.view.View;

import com.norronex.dana.activity.UI.OneUIActivity;

public final class SeriesLoadingTicker implements Runnable {
    public final int kind;
    public final DateSyncCallback owner;

    public SeriesLoadingTicker(DateSyncCallback dateSyncCallback, int kind) {
        this.kind = kind;
        this.owner = dateSyncCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DateSyncCallback dateSyncCallback = this.owner;
        switch (this.kind) {
            case 0:
                OneUIActivity oneUIActivity = dateSyncCallback.activity;
                int progress = oneUIActivity.seriesProgress;
                // Phase 0 stops at 50: starting from 0 that is 50 ticks, about one second at 20 ms
                // each.
                if (progress < 50) {
                    oneUIActivity.seriesProgress = progress + 1;
                    oneUIActivity.seriesProgressBar.setProgress(oneUIActivity.seriesProgress);
                    dateSyncCallback.activity.seriesHandler.postDelayed(this, 20L);
                    return;
                }
                return;
            default:
                OneUIActivity activity = dateSyncCallback.activity;
                int finishProgress = activity.seriesProgress;
                // Starting from 50, this phase needs 50 more ticks. The run that finds 100 ends
                // the chain without reposting.
                if (finishProgress < 100) {
                    activity.seriesProgress = finishProgress + 1;
                    activity.seriesProgressBar.setProgress(activity.seriesProgress);
                    if (activity.seriesProgress == 99) {
                        activity.findViewById(2131362753).setVisibility(View.GONE);
                        activity.seriesProgressBar.setVisibility(View.GONE);
                    }
                    activity.seriesHandler.postDelayed(this, 10L);
                    return;
                }
                return;
        }
    }
}
