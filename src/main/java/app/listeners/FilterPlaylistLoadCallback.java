/*
 * Receives the start and end of the two loads on the filter playlist screen and writes their
 * results into fields of FilterPlaylistActivity. With action 0 it fills the category list, selects
 * the first category, starts loading its items, then wires up the search box. With any other
 * action it appends one page of items, advances page, and either creates or updates the item
 * adapter. When a page comes back empty it marks paging as over. The isOver, isScroll and
 * isLoading flags it reads and sets are the same activity fields that FilterPlaylistRunnable
 * resets.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.norronex.dana.R;
import com.norronex.dana.activity.FilterPlaylistActivity;

import java.util.ArrayList;

import app.interfaces.CategoryResultListener;
import app.callbacks.MovieResultListener;

import app.model.CategoryItem;

import app.adapters.BaseListAdapter;

import app.session.ApiClient;

import app.util.Utils;

import app.list.FocusableListAdapter;

public final class FilterPlaylistLoadCallback implements CategoryResultListener, MovieResultListener {
    // 0 handles the category list, other values the items of a category
    public final int action;

    public final FilterPlaylistActivity activity;

    public FilterPlaylistLoadCallback(FilterPlaylistActivity filterPlaylistActivity, int action) {
        this.action = action;
        this.activity = filterPlaylistActivity;
    }

    @Override
    public final void onStart() {
        // For item loads the spinner shows only while the list is still empty, so later pages load
        // without hiding the items already shown.
        switch (this.action) {
            case 0:
                this.activity.progressDialog.show();
                return;
            default:
                if (this.activity.itemList.isEmpty()) {
                    this.activity.progressBar.setVisibility(View.VISIBLE);
                    this.activity.emptyLayout.setVisibility(View.GONE);
                    return;
                }
        }
    }

    @Override
    public final void onEnd(String status, ArrayList items) {
        switch (this.action) {
            case 0:
                FilterPlaylistActivity filterPlaylistActivity = this.activity;
                filterPlaylistActivity.progressDialog.dismiss();
                // The dialog is dismissed before the finishing check, so it closes even when the
                // result is then dropped.
                if (!filterPlaylistActivity.isFinishing()) {
                    // Status "1" with at least one category is the only success path; a failed or
                    // empty result goes to setEmpty.
                    if (status.equals("1") && !items.isEmpty()) {
                        filterPlaylistActivity.categoryList.addAll(items);
                        filterPlaylistActivity.categoryId = ((CategoryItem) items.get(0)).id;
                        filterPlaylistActivity.categoryAdapter = new FocusableListAdapter(filterPlaylistActivity, filterPlaylistActivity.categoryList, new FilterPlaylistCallbacks(filterPlaylistActivity, 1));
                        filterPlaylistActivity.rvCategories.setAdapter(filterPlaylistActivity.categoryAdapter);
                        // The first category is highlighted and made current, so categoryId and
                        // selectedPosition start at index 0 on this path.
                        filterPlaylistActivity.categoryAdapter.setSelectedIndex(0);
                        filterPlaylistActivity.categoryId = ((CategoryItem) filterPlaylistActivity.categoryList.get(0)).id;
                        filterPlaylistActivity.selectedPosition = 0;
                        // A restricted category goes through an ApiClient with a
                        // FilterPlaylistCallbacks of action 2, whose perform calls loadItems;
                        // other categories load at once.
                        if (Utils.isRestricted(((CategoryItem) filterPlaylistActivity.categoryList.get(0)).id)) {
                            new ApiClient(filterPlaylistActivity, filterPlaylistActivity.selectedPosition, new FilterPlaylistCallbacks(filterPlaylistActivity, 2));
                        } else {
                            filterPlaylistActivity.loadItems();
                        }
                        // The search listeners are attached only on this success path, so a failed
                        // category load leaves the box without them.
                        EditText editText = filterPlaylistActivity.findViewById(R.id.filter_search_edittext);
                        editText.setOnEditorActionListener(new EditorActionListener(filterPlaylistActivity, 1));
                        editText.addTextChangedListener(filterPlaylistActivity.searchWatcher);
                        return;
                    }
                    filterPlaylistActivity.setEmpty();
                    return;
                }
                return;
            default:
                FilterPlaylistActivity filterPlaylistActivity2 = this.activity;
                if (!filterPlaylistActivity2.isFinishing()) {
                    Boolean no = Boolean.FALSE;
                    // Once isOver is TRUE, later page results are ignored completely, including
                    // the isLoading reset below.
                    if (no.equals(filterPlaylistActivity2.isOver)) {
                        filterPlaylistActivity2.progressBar.setVisibility(View.GONE);
                        if (status.equals("1")) {
                            if (!items.isEmpty()) {
                                filterPlaylistActivity2.itemList.addAll(items);
                                // page counts the pages received; for example, the first non-empty
                                // page after a reset moves it from 1 to 2.
                                filterPlaylistActivity2.page++;
                                // first page creates the adapter, later pages only refresh it
                                if (no.equals(filterPlaylistActivity2.isScroll)) {
                                    filterPlaylistActivity2.itemAdapter = new BaseListAdapter(filterPlaylistActivity2, filterPlaylistActivity2.itemList, new FilterPlaylistCallbacks(filterPlaylistActivity2, 3));
                                    filterPlaylistActivity2.rvItems.setAdapter(filterPlaylistActivity2.itemAdapter);
                                    filterPlaylistActivity2.setEmpty();
                                } else {
                                    // Only the last index is announced; for example, a second page
                                    // that brings the list to 40 items reports position 39.
                                    filterPlaylistActivity2.itemAdapter.notifyItemInserted(filterPlaylistActivity2.itemList.size() - 1);
                                }
                            } else {
                                // An empty page marks the end of the list, so later results are
                                // ignored.
                                filterPlaylistActivity2.isOver = Boolean.TRUE;
                                filterPlaylistActivity2.setEmpty();
                            }
                        } else {
                            filterPlaylistActivity2.setEmpty();
                        }
                        // isLoading is cleared after every result handled here, whether it
                        // succeeded or failed.
                        filterPlaylistActivity2.isLoading = Boolean.FALSE;
                        return;
                    }
                    return;
                }
        }
    }
}
