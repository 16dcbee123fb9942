/*
 * Deferred step of the live TV screen: kind 0 starts the category download, whose progress and
 * result go to LiveTvDialogCallbacks kind 0. Any other kind calls loadContent on the activity.
 */
package app.listeners;

import com.norronex.dana.activity.LiveTvActivity;

import app.loader.LoadItemsTask;

public final class LiveTvDelayedTask implements Runnable{
    public final LiveTvActivity activity;
    public final int kind;

    public LiveTvDelayedTask(LiveTvActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    @Override
    public final void run() {
        switch (kind) {
            // LoadItemsTask gets 1 here, where the movie screen's task passes 2.
            case 0: new LoadItemsTask(activity, 1, new LiveTvDialogCallbacks(activity, 0)).execute(new String[0]);
                break;
            default: activity.loadContent();
                break;
        }
    }
}
