package app.progress;

import android.view.View;

import com.norronex.dana.activity.UI.OneUIActivity;

/**
 * Series progress ticker. Kind 0 climbs to 50 in 20 ms steps; any other kind climbs to 100 in 10
 * ms steps, reposting itself until the target is reached.
 */
public final class SeriesLoadingTicker implements Runnable {
    public final int kind;
    public final DateSyncCallback owner;

    public SeriesLoadingTicker(DateSyncCallback dateSyncCallback, int i) {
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
                int i2 = oneUIActivity.seriesProgress;
                // Once 50 is reached the ticker stops reposting and leaves the rest to the finish
                // ticker.
                if (i2 < 50) {
                    oneUIActivity.seriesProgress = i2 + 1;
                    oneUIActivity.seriesProgressBar.setProgress(oneUIActivity.seriesProgress);
                    dateSyncCallback.activity.seriesHandler.postDelayed(this, 20L);
                    return;
                }
                return;
            default:
                OneUIActivity oneUIActivity2 = dateSyncCallback.activity;
                int i3 = oneUIActivity2.seriesProgress;
                if (i3 < 100) {
                    oneUIActivity2.seriesProgress = i3 + 1;
                    oneUIActivity2.seriesProgressBar.setProgress(oneUIActivity2.seriesProgress);
                    OneUIActivity oneUIActivity3 = dateSyncCallback.activity;
                    // The views hide at 99, one step early; the step to 100 still runs, and the
                    // ticker then stops.
                    if (oneUIActivity3.seriesProgress == 99) {
                        oneUIActivity3.findViewById(2131362753).setVisibility(View.GONE);
                        oneUIActivity3.seriesProgressBar.setVisibility(View.GONE);
                    }
                    oneUIActivity3.seriesHandler.postDelayed(this, 10L);
                    return;
                }
                return;
        }
    }
}
