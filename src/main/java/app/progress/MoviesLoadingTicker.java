package app.progress;

import android.view.View;

import com.norronex.dana.activity.UI.OneUIActivity;

/**
 * Movies progress ticker. Kind 0 climbs to 50 in 20 ms steps; any other kind climbs to 100 in 10
 * ms steps, reposting itself until the target is reached.
 */
public final class MoviesLoadingTicker implements Runnable {
    public final int kind;
    public final DateSyncCallback owner;

    public MoviesLoadingTicker(DateSyncCallback dateSyncCallback, int i) {
        this.kind = i;
        this.owner = dateSyncCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        DateSyncCallback dateSyncCallback = this.owner;
        switch (i) {
            case 0:
                OneUIActivity oneUIActivity = dateSyncCallback.activity;
                int i2 = oneUIActivity.moviesProgress;
                // Once 50 is reached the ticker stops reposting and leaves the rest to the finish
                // ticker.
                if (i2 < 50) {
                    oneUIActivity.moviesProgress = i2 + 1;
                    oneUIActivity.moviesProgressBar.setProgress(oneUIActivity.moviesProgress);
                    dateSyncCallback.activity.moviesHandler.postDelayed(this, 20L);
                    return;
                }
                return;
            default:
                OneUIActivity oneUIActivity2 = dateSyncCallback.activity;
                int i3 = oneUIActivity2.moviesProgress;
                if (i3 < 100) {
                    oneUIActivity2.moviesProgress = i3 + 1;
                    oneUIActivity2.moviesProgressBar.setProgress(oneUIActivity2.moviesProgress);
                    OneUIActivity oneUIActivity3 = dateSyncCallback.activity;
                    // The views hide at 99, one step early; the step to 100 still runs, and the
                    // ticker then stops.
                    if (oneUIActivity3.moviesProgress == 99) {
                        oneUIActivity3.findViewById(2131362745).setVisibility(View.GONE);
                        oneUIActivity3.moviesProgressBar.setVisibility(View.GONE);
                    }
                    oneUIActivity3.moviesHandler.postDelayed(this, 10L);
                    return;
                }
                return;
        }
    }
}
