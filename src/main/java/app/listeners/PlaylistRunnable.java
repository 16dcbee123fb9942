package app.listeners;

import com.norronex.dana.activity.PlaylistMovieActivity;

import app.session.ApiClient;
import app.loader.LoadItemsTask;
import app.model.CategoryItem;
import app.util.Utils;

/**
 * Deferred playlist steps: 0 loads categories, 1 reselects the current category, and any other
 * value resets paging and reloads.
 */
public final class PlaylistRunnable implements Runnable {

    public final int action;
    public final PlaylistMovieActivity activity;

    public PlaylistRunnable(PlaylistMovieActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (action){
            case 0:
                new LoadItemsTask(activity, 5, new PlaylistLoadCallback(activity,0)).execute(new String[0x0]);
                break;
            case 1:
                activity.selectCategory(activity.selectedPosition);
                break;
            default:
                if (!activity.items.isEmpty()) {
                    activity.items.clear();
                }
                // Resets the paging flags and restarts at page 1 before the new
                // request, so old paging state is not reused.
                Boolean reset = Boolean.FALSE;
                activity.isOver = reset;
                activity.isScroll = reset;
                activity.isLoading = reset;
                activity.page = 1;
                // Fetches through ApiClient only when the category is locked; otherwise
                // loadMovies runs directly.
                if (Utils.isRestricted(((CategoryItem) activity.categories.get(activity.selectedPosition)).name)) {
                    new ApiClient(activity, activity.selectedPosition, new PlaylistCallbacks(activity, 5));
                } else {
                    activity.loadMovies();
                }
                break;
        }
    }
}
