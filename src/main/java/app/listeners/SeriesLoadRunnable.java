/*
 * Deferred work for SeriesActivity, posted through Handler.postDelayed. Action 0 starts a
 * LoadItemsTask in mode 3 whose results go to a SeriesLoadCallback of kind 0, the category load.
 * Any other action calls fetchSeries directly.
 */
package app.listeners;

import app.loader.LoadItemsTask;

import com.norronex.dana.activity.SeriesActivity;

public final class SeriesLoadRunnable implements Runnable {

    public final int action;
    public final SeriesActivity activity;

    public SeriesLoadRunnable(SeriesActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action) {
            case 0 -> {
                new LoadItemsTask(activity, 3, new SeriesLoadCallback(activity, 0)).execute(new String[0]);
            }
            default -> {
                activity.fetchSeries();
            }
        }
    }
}
