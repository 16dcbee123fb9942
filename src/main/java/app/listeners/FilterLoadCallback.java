/*
 * Receives the start and end of two kinds of load for FilterActivity. Kind 0 is the category list;
 * any other kind is a page of streams. On categories, it puts three fixed entries first, selects
 * the first loaded category, starts the first stream fetch and hooks up the search box. On stream
 * pages, it appends the items and advances the page counter, or marks the end of data when a page
 * comes back empty.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import app.adapters.BaseListAdapter;
import app.callbacks.LoadResultListener;
import app.callbacks.MovieResultListener;
import app.list.FocusableListAdapter;
import app.model.CategoryItem;

import com.norronex.dana.R;
import com.norronex.dana.activity.FilterActivity;

import java.util.ArrayList;

public final class FilterLoadCallback implements LoadResultListener, MovieResultListener {

    public final int kind;
    public final FilterActivity activity;

    public FilterLoadCallback(FilterActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onStart() {
        switch (kind) {
            // Only kind 0 uses the modal dialog; stream pages show the inline progress bar only
            // while the list is empty, so later pages load under a visible list.
            case 0 -> activity.progressDialog.show();
            default -> {
                if (activity.streams.isEmpty()) {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.emptyContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onEnd(String result, ArrayList items) {
        switch (kind) {
            case 0 -> {
                // The dialog is dismissed before the finishing check, so it is closed even when
                // the activity is going away.
                activity.progressDialog.dismiss();
                if (!activity.isFinishing()) {
                    // Success requires result "1" and at least one item; a failure or an empty
                    // list both end in the empty-state view.
                    if (result.equals("1") && !items.isEmpty()) {
                        // The fixed entries "01", "02" and "03" take indices 0 to 2, so the first
                        // loaded category sits at index 3. That is why both the adapter selection
                        // and selectedIndex are 3, and why categoryId is read from items.get(0),
                        // which is that same entry.
                        activity.categoryItems.add(new CategoryItem("01", activity.getString(R.string.favourites)));
                        activity.categoryItems.add(new CategoryItem("02", activity.getString(R.string.recently_watched)));
                        activity.categoryItems.add(new CategoryItem("03", activity.getString(R.string.recently_added)));
                        activity.categoryItems.addAll(items);
                        activity.categoryId = ((CategoryItem) items.get(0)).id;
                        activity.categoryAdapter = new FocusableListAdapter(activity, activity.categoryItems, new FilterCallbacks(activity));
                        activity.categoryList.setAdapter(activity.categoryAdapter);
                        activity.categoryAdapter.setSelectedIndex(3);
                        activity.selectedIndex = 3;
                        // Called only after selectedIndex and categoryId are set, so the first
                        // fetch uses the first loaded category.
                        activity.fetchStreams();
                        EditText searchView = activity.findViewById(R.id.search_view);
                        searchView.setOnEditorActionListener(new EditorActionListener(activity, 0));
                        searchView.addTextChangedListener(activity.searchWatcher);
                    } else {
                        activity.updateEmptyState();
                    }
                }
            }
            default -> {
                if (!activity.isFinishing()) {
                    Boolean no = false;
                    // Continues only when loading is exactly FALSE. Once an empty page has set it
                    // to true, or if it is null, any result still in flight is dropped.
                    if (!no.equals(activity.loading)) {
                        return;
                    }
                    activity.progressBar.setVisibility(View.GONE);
                    if (result.equals("1")) {
                        if (!items.isEmpty()) {
                            activity.streams.addAll(items);
                            // The page counter advances only after a non-empty page, so a failed
                            // request asks for the same page again.
                            activity.page = activity.page + 1;
                            // When isFirstLoad is FALSE, a new adapter is built over the whole
                            // list; otherwise the existing adapter is told about an insert at the
                            // last index.
                            if (no.equals(activity.isFirstLoad)) {
                                activity.streamAdapter = new BaseListAdapter(activity, activity.streams, new FilterCallbacks(activity));
                                activity.streamList.setAdapter(activity.streamAdapter);
                                activity.updateEmptyState();
                            } else {
                                activity.streamAdapter.notifyItemInserted(activity.streams.size() - 1);
                            }
                        } else {
                            // An empty page sets loading to true, which ScrollLoader reads as "no
                            // more pages" and which makes this method ignore later results.
                            activity.loading = true;
                            activity.updateEmptyState();
                        }
                    } else {
                        activity.updateEmptyState();
                    }
                    // Clears the in-flight flag that ScrollLoader sets, on success and failure
                    // alike, so the next scroll can request again.
                    activity.isRefreshing = no;
                }
            }
        }
    }
}
