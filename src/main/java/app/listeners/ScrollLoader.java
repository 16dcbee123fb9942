/*
 * Endless-scroll trigger shared by seven grid screens. When the base listener calls scheduleLoad,
 * the branch for kind casts the activity and checks that screen's flags for more data and for no
 * load in flight. It then sets the in-flight flag and posts a DelayedAction with that screen's
 * code. The flag is cleared again by the screen's load callback, as FilterLoadCallback and
 * SeriesLoadCallback do with isRefreshing.
 */
package app.listeners;

import android.os.Handler;

import androidx.recyclerview.widget.GridLayoutManager;

import app.core.BaseActivity;
import app.scroll.EndlessScrollListener;
import app.tasks.DelayedAction;

import com.norronex.dana.activity.FilterActivity;
import com.norronex.dana.activity.FilterPlaylistActivity;
import com.norronex.dana.activity.LiveTvActivity;
import com.norronex.dana.activity.MovieActivity;
import com.norronex.dana.activity.PlaylistLiveTvActivity;
import com.norronex.dana.activity.PlaylistMovieActivity;
import com.norronex.dana.activity.SeriesActivity;

public final class ScrollLoader extends EndlessScrollListener {

    /**
     * Uses the same kind-to-activity mapping as EditorActionListener, except there is no search
     * screen: values 0 to 5 match, and any other value means SeriesActivity.
     */
    public final int kind;
    public final BaseActivity activity;

    public ScrollLoader(BaseActivity activity, GridLayoutManager layoutManager, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.previousTotalItemCount = 0;
        this.currentPage = 0;
        this.loading = true;
        this.layoutManager = layoutManager;
        // The threshold is the grid's span count, e.g. 4 for a four-column grid, so it equals one
        // row of items.
        this.visibleThreshold = layoutManager.getSpanCount();
    }

    @Override
    public void scheduleLoad() {
        switch (kind) {
            case 0 -> {
                FilterActivity activity = (FilterActivity) this.activity;
                // Paging is requested only in mode 0; in any other mode, scrolling to the end does
                // nothing.
                if (activity.mode == 0) {
                    // Boolean.FALSE.equals treats a null flag like true, so no load is scheduled
                    // until both flags are explicitly false.
                    if (Boolean.FALSE.equals(activity.loading) && Boolean.FALSE.equals(activity.isRefreshing)) {
                        // The flag is set before posting, so a second scroll event that arrives
                        // before the action runs sees true and does not post again.
                        activity.isRefreshing = true;
                        // The no-argument Handler binds to the calling thread's looper, and a zero
                        // delay defers the fetch until after the current scroll dispatch returns.
                        new Handler().postDelayed(new DelayedAction(6, this), 0L);
                    }
                }
            }
            case 1 -> {
                FilterPlaylistActivity activity = (FilterPlaylistActivity) this.activity;
                // The playlist screens gate on isOver and isLoading instead of loading and
                // isRefreshing, and have no mode check.
                if (Boolean.FALSE.equals(activity.isOver) && Boolean.FALSE.equals(activity.isLoading)) {
                    activity.isLoading = true;
                    new Handler().postDelayed(new DelayedAction(7, this), 0L);
                }
            }
            case 2 -> {
                LiveTvActivity activity = (LiveTvActivity) this.activity;
                if (activity.mode == 0) {
                    if (Boolean.FALSE.equals(activity.loading) && Boolean.FALSE.equals(activity.isRefreshing)) {
                        activity.isRefreshing = true;
                        new Handler().postDelayed(new DelayedAction(8, this), 0L);
                    }
                }
            }
            case 3 -> {
                MovieActivity activity = (MovieActivity) this.activity;
                // The movie screen gates on categoryType being 0 and on allLoaded; it uses loading
                // itself as its in-flight flag.
                if (activity.categoryType == 0) {
                    if (Boolean.FALSE.equals(activity.allLoaded) && Boolean.FALSE.equals(activity.loading)) {
                        activity.loading = true;
                        new Handler().postDelayed(new DelayedAction(9, this), 0L);
                    }
                }
            }
            case 4 -> {
                PlaylistLiveTvActivity activity = (PlaylistLiveTvActivity) this.activity;
                if (Boolean.FALSE.equals(activity.isOver) && Boolean.FALSE.equals(activity.isLoading)) {
                    activity.isLoading = true;
                    new Handler().postDelayed(new DelayedAction(11, this), 0L);
                }
            }
            case 5 -> {
                PlaylistMovieActivity activity = (PlaylistMovieActivity) this.activity;
                if (Boolean.FALSE.equals(activity.isOver) && Boolean.FALSE.equals(activity.isLoading)) {
                    activity.isLoading = true;
                    new Handler().postDelayed(new DelayedAction(12, this), 0L);
                }
            }
            default -> {
                SeriesActivity activity = (SeriesActivity) this.activity;
                if (activity.mode == 0) {
                    if (Boolean.FALSE.equals(activity.loading) && Boolean.FALSE.equals(activity.isRefreshing)) {
                        activity.isRefreshing = true;
                        new Handler().postDelayed(new DelayedAction(14, this), 0L);
                    }
                }
            }
        }
    }
}
