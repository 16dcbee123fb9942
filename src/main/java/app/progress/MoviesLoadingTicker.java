/*
 * Two-phase progress animator for the movies bar of the activity held by a DateSyncCallback. With
 * kind 0 it adds one every 20 ms up to 50. With any other kind it adds one every 10 ms up to 100
 * and hides the movies label and bar once the counter reaches 99. Both phases read and write the
 * activity's shared moviesProgress counter and repost themselves on moviesHandler.
 */
package app.progress;

import android.view.View;

import com.norronex.dana.activity.UI.OneUIActivity;

public final class MoviesLoadingTicker implements Runnable {
    public final int kind;
    public final DateSyncCallback owner;

    public MoviesLoadingTicker(DateSyncCallback dateSyncCallback, int kind) {
        this.kind = kind;
        this.owner = dateSyncCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DateSyncCallback dateSyncCallback = this.owner;
        switch (this.kind) {
            case 0:
                OneUIActivity oneUIActivity = dateSyncCallback.activity;
                int progress = oneUIActivity.moviesProgress;
                // Phase 0 stops at 50: starting from 0 that is 50 ticks, about one second at 20 ms
                // each.
                if (progress < 50) {
                    oneUIActivity.moviesProgress = progress + 1;
                    oneUIActivity.moviesProgressBar.setProgress(oneUIActivity.moviesProgress);
                    dateSyncCallback.activity.moviesHandler.postDelayed(this, 20L);
                    return;
                }
                return;
            default:
                OneUIActivity activity = dateSyncCallback.activity;
                int finishProgress = activity.moviesProgress;
                // Starting from 50, this phase needs 50 more ticks. The run that finds 100 ends
                // the chain without reposting.
                if (finishProgress < 100) {
                    activity.moviesProgress = finishProgress + 1;
                    activity.moviesProgressBar.setProgress(activity.moviesProgress);
                    if (activity.moviesProgress == 99) {
                        activity.findViewById(2131362745).setVisibility(View.GONE);
                        activity.moviesProgressBar.setVisibility(View.GONE);
                    }
                    activity.moviesHandler.postDelayed(this, 10L);
                    return;
                }
                return;
        }
    }
}
