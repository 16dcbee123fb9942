/*
 * Switches the movie screen to another category in two posted steps. Kind 0 checks the index,
 * records and highlights it, cancels a running load, empties the grid and blocks late results,
 * then posts kind 1 for the same index. Kind 1 derives categoryType from the entry, resets paging
 * to page 1 and starts loading, going through ApiClient first when the category name is
 * restricted.
 */
package app.listeners;

import android.os.AsyncTask;
import android.os.Handler;

import com.norronex.dana.activity.MovieActivity;

import androidx.recyclerview.widget.RecyclerView;
import app.session.ApiClient;
import app.model.CategoryItem;
import app.util.Utils;

public final class MoviePostTask implements Runnable{
    public final MovieActivity activity;
    public final int kind, position;

    public MoviePostTask(MovieActivity activity, int position, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // An index outside 0 to size-1 is ignored with no change at all.
                if (position >= 0) {
                    if (position < activity.categories.size()) {
                        activity.selectedCategory = position;
                        activity.categoryId = ((CategoryItem) activity.categories.get(position)).id;
                        activity.categoryAdapter.setSelectedIndex(position);
                        AsyncTask task = activity.loadTask;
                        if (task != null) {
                            // The old task is cancelled and the items emptied, so the grid is
                            // redrawn empty before the new category loads.
                            task.cancel(true);
                        }
                        if (!activity.items.isEmpty()) {
                            activity.items.clear();
                        }
                        RecyclerView.Adapter<?> adapter = activity.itemAdapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        // Ignore late results until the new category starts loading.
                        activity.allLoaded = Boolean.TRUE;
                        new Handler().postDelayed(new MoviePostTask(activity, position, 1), 0L);
                    }
                }
                break;
            default: {
                if (!activity.items.isEmpty()) {
                    activity.items.clear();
                }
                // The three fixed entries map to types 1..3, loaded categories to 0.
                if (((CategoryItem) activity.categories.get(position)).name.equals(activity.getString(2131886280))
                        && ((CategoryItem) activity.categories.get(position)).id.equals("01")) {
                    // An entry counts as fixed only when both its id and its label match. A server
                    // category that reuses one of those labels or ids therefore still gets type 0.
                    activity.categoryType = 1;
                } else {
                    activity.categoryType = ((CategoryItem) activity.categories.get(position)).name.equals(activity.getString(2131886455))
                            && ((CategoryItem) activity.categories.get(position)).id.equals("02") ? 2
                            : ((CategoryItem) activity.categories.get(position)).name.equals(activity.getString(2131886456))
                            && ((CategoryItem) activity.categories.get(position)).id.equals("03") ? 3 : 0;
                }
                // All three flags are reset so that MovieDialogCallbacks accepts the next page and
                // builds a fresh adapter for it.
                activity.allLoaded = Boolean.FALSE;
                activity.loadingMore = Boolean.FALSE;
                activity.loading = Boolean.FALSE;
                activity.page = 1;
                // This check uses selectedCategory, which kind 0 set to this same position before
                // posting.
                if (Utils.isRestricted(((CategoryItem) activity.categories.get(activity.selectedCategory)).name)) {
                    // MovieCallbacks kind 5 reaches loadContent through the default case of
                    // perform.
                    new ApiClient(activity, activity.selectedCategory, new MovieCallbacks(activity, 5));
                } else {
                    activity.loadContent();
                }
                break;
            }
        }
    }
}
