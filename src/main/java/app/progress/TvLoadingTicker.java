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

    public TvLoadingTicker(DateSyncCallback dateSyncCallback, int i) {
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
                int i2 = oneUIActivity.tvProgress;
                // Once 50 is reached the ticker stops reposting and leaves the rest to the finish
                // ticker.
                if (i2 < 50) {
                    oneUIActivity.tvProgress = i2 + 1;
                    oneUIActivity.tvProgressBar.setProgress(oneUIActivity.tvProgress);
                    dateSyncCallback.activity.tvHandler.postDelayed(this, 20L);
                    return;
                }
                return;
            default:
                OneUIActivity oneUIActivity2 = dateSyncCallback.activity;
                int i3 = oneUIActivity2.tvProgress;
                if (i3 < 100) {
                    oneUIActivity2.tvProgress = i3 + 1;
                    oneUIActivity2.tvProgressBar.setProgress(oneUIActivity2.tvProgress);
                    OneUIActivity oneUIActivity3 = dateSyncCallback.activity;
                    // At 99 all four section views and the bar hide together, one step before the
                    // final tick.
                    if (oneUIActivity3.tvProgress == 99) {
                        oneUIActivity3.findViewById(2131362744).setVisibility(View.GONE);
                        oneUIActivity3.findViewById(2131362743).setVisibility(View.GONE);
                        oneUIActivity3.findViewById(2131362737).setVisibility(View.GONE);
                        oneUIActivity3.findViewById(2131362748).setVisibility(View.GONE);
                        oneUIActivity3.tvProgressBar.setVisibility(View.GONE);
                    }
                    oneUIActivity3.tvHandler.postDelayed(this, 10L);
                    return;
                }
                return;
        }
    }
}
