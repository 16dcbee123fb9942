/*
 * Runs deferred category work for FilterPlaylistActivity. Action 0 empties itemList, resets the
 * paging flags and sets page to 1, then reloads the category at index. It goes through an
 * ApiClient with a FilterPlaylistCallbacks of action 4 when Utils.isRestricted is true. Any other
 * action calls changeCategory with index.
 */
package app.listeners;

import com.norronex.dana.activity.FilterPlaylistActivity;

import app.model.CategoryItem;

import app.util.Utils;

import app.session.ApiClient;

public final class FilterPlaylistRunnable implements Runnable {
    // 0 reloads the items of the category at index, other values switch to it
    public final int action;

    public final int index;

    public final FilterPlaylistActivity activity;

    public FilterPlaylistRunnable(FilterPlaylistActivity filterPlaylistActivity, int index, int action) {
        this.action = action;
        this.activity = filterPlaylistActivity;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                int position = this.index;
                FilterPlaylistActivity filterPlaylistActivity = this.activity;
                if (!filterPlaylistActivity.itemList.isEmpty()) {
                    filterPlaylistActivity.itemList.clear();
                }
                Boolean no = Boolean.FALSE;
                filterPlaylistActivity.isOver = no;
                filterPlaylistActivity.isScroll = no;
                filterPlaylistActivity.isLoading = no;
                // Resetting page, isOver, isScroll and isLoading before the load makes the next
                // result build a fresh adapter starting from page 1.
                filterPlaylistActivity.page = 1;
                if (Utils.isRestricted(((CategoryItem) filterPlaylistActivity.categoryList.get(position)).id)) {
                    // The restricted check reads the category at index, but the ApiClient receives
                    // selectedPosition, so both must point at the same category.
                    new ApiClient(filterPlaylistActivity, filterPlaylistActivity.selectedPosition, new FilterPlaylistCallbacks(filterPlaylistActivity, 4));
                    break;
                } else {
                    filterPlaylistActivity.loadItems();
                    break;
                }
            default:
                this.activity.changeCategory(this.index);
        }
    }
}
