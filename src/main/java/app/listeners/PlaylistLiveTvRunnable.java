package app.listeners;

import com.norronex.dana.activity.PlaylistLiveTvActivity;

import app.loader.LoadItemsTask;

public final class PlaylistLiveTvRunnable implements Runnable {


    public final int mode;
    public final PlaylistLiveTvActivity activity;

    public PlaylistLiveTvRunnable(PlaylistLiveTvActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Mode 0 loads categories through LoadItemsTask mode 4, with a callback in mode 0 that
        // handles the category result. Other modes reselect the current position.
        switch (this.mode) {
            case 0:
                new LoadItemsTask(activity, 4, new PlaylistLiveTvLoadCallback(activity, 0)).execute(new String[0]);
                break;
            default:
                activity.selectCategory(activity.selectedPosition);
                break;

        }
    }
}
