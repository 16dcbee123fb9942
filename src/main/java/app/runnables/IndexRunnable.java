package app.runnables;

import com.norronex.dana.activity.LiveTvActivity;
import com.norronex.dana.activity.PlaylistMovieActivity;

import app.listeners.LiveTvCallbacks;
import app.model.CategoryItem;
import app.session.ApiClient;
import app.util.Utils;

/**
 * Deferred category step, kind 4 on the live TV screen (after the list was cleared: picks the
 * page mode of the category at position and loads its first page, behind the parental password
 * for an adult category) and kind 5 on the playlist movie screen (selects the category).
 */
public final class IndexRunnable implements Runnable {
    public final int position;
    public final int kind;
    public final Object activity;

    public IndexRunnable(int position, int kind, Object activity) {
        this.position = position;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 4: {
                LiveTvActivity liveTvActivity = (LiveTvActivity) activity;
                // The three fixed entries (favourites, recently watched, recently added) come
                // first and select modes 1 to 3; a loaded category pages in mode 0.
                liveTvActivity.mode = position < 3 ? position + 1 : 0;
                liveTvActivity.loading = Boolean.FALSE;
                liveTvActivity.loadingMore = Boolean.FALSE;
                liveTvActivity.isRefreshing = Boolean.FALSE;
                liveTvActivity.pageNumber = 1;
                if (Utils.isRestricted(((CategoryItem) liveTvActivity.categories.get(position)).name)) {
                    new ApiClient(liveTvActivity, position, new LiveTvCallbacks(liveTvActivity, 3));
                } else {
                    liveTvActivity.loadContent();
                }
                break;
            }
            default:
                ((PlaylistMovieActivity) activity).selectCategory(position);
                break;
        }
    }
}
