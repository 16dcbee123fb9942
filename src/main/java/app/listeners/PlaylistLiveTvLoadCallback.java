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

/**
 * Mode 0 handles the category list result; any other mode handles a page of channels.
 */
public final class PlaylistLiveTvLoadCallback implements LoadResultListener, MovieResultListener {


    public final int mode;
    public final PlaylistLiveTvActivity activity;


    public PlaylistLiveTvLoadCallback(PlaylistLiveTvActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }



    private void categoryResult(String result, ArrayList list) {
        PlaylistLiveTvActivity activity1 = activity;

        activity1.loadingDialog.dismiss();
        if (!activity1.isFinishing()) {
            // On failure or an empty list only the empty state updates, and categories are left as
            // they were.
            if (!result.equals("1") || list.isEmpty()) {
                activity1.updateEmptyState();
            } else {
                activity1.categories.addAll(list);
                activity1.selectedCategoryId = ((CategoryItem) list.get(0)).name;
                activity1.categoryAdapter = new FocusableListAdapter(activity1, activity1.categories, new PlaylistLiveTvCallbacks(activity1, 2));
                activity1.categoryRecycler.setAdapter(activity1.categoryAdapter);
                activity1.categoryAdapter.setSelectedIndex(0);
                // Reassigned from categories, not list, which differ if categories already held
                // items.
                activity1.selectedCategoryId = ((CategoryItem) activity1.categories.get(0)).name;
                activity1.selectedPosition = 0;
                if (Utils.isRestricted(((CategoryItem) activity1.categories.get(0)).name)) {
                    new ApiClient(activity1, activity1.selectedPosition, new PlaylistLiveTvCallbacks(activity1, 3));
                } else {
                    activity1.loadChannels();
                }
                EditText editP = (EditText) activity1.findViewById(R.id.searchInputEditText);
                editP.setOnEditorActionListener(new EditorActionListener(activity1, 4));
                // The search listeners are attached only after a successful category load.
                editP.addTextChangedListener(activity1.retryAction);
            }
        }
    }

    private void channelsResult(String result, ArrayList list) {
        PlaylistLiveTvActivity activity1 = activity;

        // isOver is set true once an empty page arrives (see below), and later results are then
        // ignored.
        if (!activity1.isFinishing() && Boolean.FALSE.equals(activity1.isOver)) {
            activity1.progressBar.setVisibility(View.GONE);
            if (!result.equals("1")) {
                activity1.updateEmptyState();
            } else if (!list.isEmpty()) {
                activity1.items.addAll(list);
                // The page counter advances only when a page returns items.
                activity1.page++;
                // When not refreshing, a new adapter is built. When refreshing, only the last
                // index is reported as added, even if a page adds several items.
                if (Boolean.FALSE.equals(activity1.isScroll)) {
                   activity1.contentAdapter = new BaseListAdapter(activity1, activity1.items, new PlaylistLiveTvCallbacks(activity1, 4));
                    activity1.contentRecycler.setAdapter(activity1.contentAdapter);
                    activity1.updateEmptyState();
                } else {
                    activity1.contentAdapter.notifyItemInserted(activity1.items.size() - 1);
                }
            } else {
                // An empty page marks the end of the list.
                activity1.isOver = true;
                activity1.updateEmptyState();
            }
            activity1.isLoading = false;
        }
    }


    @Override
    public final void onStart() {
        switch (mode) {
            case 0 -> activity.loadingDialog.show();
            default -> {
                // The spinner shows only for the first page, so loading more pages does not hide
                // visible items.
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
