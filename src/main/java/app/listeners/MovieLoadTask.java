/*
 * Deferred step of the movie screen: kind 0 starts the category download with LoadItemsTask,
 * reporting to MovieDialogCallbacks kind 0. Any other kind calls loadContent on the activity.
 */
package app.listeners;

import com.norronex.dana.activity.MovieActivity;

import app.loader.LoadItemsTask;

public final class MovieLoadTask implements Runnable{
    public final MovieActivity activity;
    public final int kind;

    public MovieLoadTask(MovieActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: new LoadItemsTask(activity, 2, new MovieDialogCallbacks(activity, 0)).execute(new String[0]);
                break;
            default: activity.loadContent();
                break;
        }
    }
}
