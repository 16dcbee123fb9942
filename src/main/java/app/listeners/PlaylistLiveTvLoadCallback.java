/*
 * Receives live-TV loader results for PlaylistLiveTvActivity: mode 0 handles the category list,
 * and any other mode handles a page of channels. onStart shows the full loading dialog for
 * categories, but only the inline progress bar while the channel list is still empty, so later
 * pages load without hiding the list. The category handler selects the first category and starts
 * its channel load, either directly or through the ApiClient gate for restricted names. The
 * channel handler appends pages and updates page, isOver and isLoading for paging.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.norronex.dana.R;
import com.norronex.dana.activity.PlaylistLiveTvActivity;

import java.util.ArrayList;

import app.adapters.BaseListAdapter;
import app.callbacks.LoadResultListener;
import app.callbacks.MovieResultListener;
import app.session.ApiClient;
import app.list.FocusableListAdapter;
import app.model.CategoryItem;
import app.util.Utils;

public final class PlaylistLiveTvLoadCallback implements LoadResultListener, MovieResultListener {


    public final int mode;
    public final PlaylistLiveTvActivity activity;


    public PlaylistLiveTvLoadCallback(PlaylistLiveTvActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }



    private void categoryResult(String result, ArrayList list) {
        // Dismissed before the isFinishing check so the dialog never outlives the activity. A
        // result other than "1", or an empty list, goes to the empty state.
        activity.loadingDialog.dismiss();
        if (!activity.isFinishing()) {
            if (!result.equals("1") || list.isEmpty()) {
                activity.updateEmptyState();
            } else {
                activity.categories.addAll(list);
                // selectedCategoryId is filled with the first category's name field.
                activity.selectedCategoryId = ((CategoryItem) list.get(0)).name;
                activity.categoryAdapter = new FocusableListAdapter(activity, activity.categories, new PlaylistLiveTvCallbacks(activity, 2));
                activity.categoryRecycler.setAdapter(activity.categoryAdapter);
                activity.categoryAdapter.setSelectedIndex(0);
                activity.selectedCategoryId = ((CategoryItem) activity.categories.get(0)).name;
                activity.selectedPosition = 0;
                // A restricted first category goes through ApiClient with a mode 3 callback whose
                // perform loads the channels; an open one loads them right away.
                if (Utils.isRestricted(((CategoryItem) activity.categories.get(0)).name)) {
                    new ApiClient(activity, activity.selectedPosition, new PlaylistLiveTvCallbacks(activity, 3));
                } else {
                    activity.loadChannels();
                }
                // Search listeners are attached only on a successful category load, so a failed or
                // empty load leaves the search box without them.
                EditText searchInput = (EditText) activity.findViewById(R.id.searchInputEditText);
                searchInput.setOnEditorActionListener(new EditorActionListener(activity, 4));
                searchInput.addTextChangedListener(activity.searchWatcher);
            }
        }
    }

    private void channelsResult(String result, ArrayList list) {
        // isOver is set true once an empty page arrives (see below), and later results are then
        // ignored.
        if (!activity.isFinishing() && Boolean.FALSE.equals(activity.isOver)) {
            activity.progressBar.setVisibility(View.GONE);
            if (!result.equals("1")) {
                activity.updateEmptyState();
            } else if (!list.isEmpty()) {
                // A non-empty page is appended and page advances, for example from 1 to 2. With
                // isScroll false, a fresh adapter is built; on later scroll pages, only the last
                // inserted index is notified.
                activity.items.addAll(list);
                activity.page++;
                if (Boolean.FALSE.equals(activity.isScroll)) {
                   activity.contentAdapter = new BaseListAdapter(activity, activity.items, new PlaylistLiveTvCallbacks(activity, 4));
                    activity.contentRecycler.setAdapter(activity.contentAdapter);
                    activity.updateEmptyState();
                } else {
                    activity.contentAdapter.notifyItemInserted(activity.items.size() - 1);
                }
            } else {
                // PlaylistLiveTvTask.openCategory sets isOver back to false when a category is
                // opened.
                activity.isOver = true;
                activity.updateEmptyState();
            }
            // Cleared only on this path; when the activity is finishing or isOver is already true,
            // isLoading keeps its value.
            activity.isLoading = false;
        }
    }


    @Override
    public final void onStart() {
        switch (mode) {
            case 0 -> activity.loadingDialog.show();
            default -> {
                // Later pages skip this, so the already-filled list stays visible while more
                // channels load.
                if (activity.items.isEmpty()) {

                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.emptyContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public final void onEnd(String result, ArrayList list) {

        switch (mode)
        {
            case 0: categoryResult(result, list); break;
            default: channelsResult(result, list);
        }
    }

}
