package app.listeners;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import app.session.ApiClient;
import app.callbacks.CategoryListener;
import app.callbacks.LoadResultListener;
import app.list.FocusableListAdapter;
import app.list.MovieAdapter;
import app.model.CategoryItem;
import app.util.Utils;

import com.norronex.dana.R;
import com.norronex.dana.activity.SeriesActivity;

import java.util.ArrayList;

/**
 * Kind 0 handles the category list load; any other kind handles series page loads.
 */
public final class SeriesLoadCallback implements LoadResultListener, CategoryListener {

    public final int kind;
    public final SeriesActivity activity;

    public SeriesLoadCallback(SeriesActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onStart() {
        switch (kind) {
            case 0 -> activity.progressDialog.show();
            default -> {
                // The spinner shows only while the list is empty, so later pages load without
                // hiding the content.
                if (activity.seriesItems.isEmpty()) {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.emptyContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onEnd(String errorCode, ArrayList items) {
        switch (kind) {
            case 0 -> {
                // Skips UI work when the activity is closing. A result of "1" with items counts as
                // success.
                if (!activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                    if (errorCode.equals("1") && !items.isEmpty()) {
                        // Three fixed entries come first, so the first loaded category sits at
                        // index 3, which is selected below.
                        activity.categoryItems.add(new CategoryItem("01", activity.getString(R.string.favourites)));
                        activity.categoryItems.add(new CategoryItem("02", activity.getString(R.string.recently_watched)));
                        activity.categoryItems.add(new CategoryItem("03", activity.getString(R.string.recently_added)));
                        activity.categoryItems.addAll(items);
                        activity.categoryId = ((CategoryItem) items.get(0)).id;
                        activity.categoryAdapter = new FocusableListAdapter(activity, activity.categoryItems, new SeriesCallbacks(activity, 1));
                        activity.categoryList.setAdapter(activity.categoryAdapter);
                        activity.categoryAdapter.setSelectedIndex(3);
                        activity.selectedIndex = 3;
                        // A locked category goes through the API client before loading; otherwise
                        // the series fetch is posted to run after this callback.
                        if (Utils.isRestricted(((CategoryItem) activity.categoryItems.get(3)).name)) {
                            new ApiClient(activity, activity.selectedIndex, new SeriesCallbacks(activity, 2));
                        } else {
                            new Handler().postDelayed(new SeriesLoadRunnable(activity, 1), 0L);
                        }
                        EditText searchView = activity.findViewById(R.id.search_view);
                        searchView.setOnEditorActionListener(new EditorActionListener(activity, 7));
                        searchView.addTextChangedListener(activity.searchWatcher);
                    } else {
                        activity.updateEmptyState();
                    }
                }
            }
            default -> {
                if (!activity.isFinishing()) {
                    Boolean live = false;
                    // Only acts while loading is exactly false; once set true after an empty page,
                    // later results are ignored.
                    if (live.equals(activity.loading)) {
                        activity.progressBar.setVisibility(View.GONE);
                        if (errorCode.equals("1")) {
                            if (!items.isEmpty()) {
                                activity.seriesItems.addAll(items);
                                // The page advances only when items arrive. On the first load the
                                // adapter is built; after that only the new tail is updated.
                                activity.page = activity.page + 1;
                                if (live.equals(activity.isFirstLoad)) {
                                    activity.seriesAdapter = new MovieAdapter(activity, activity.seriesItems, new SeriesCallbacks(activity, 4));
                                    activity.seriesList.setAdapter(activity.seriesAdapter);
                                    activity.updateEmptyState();
                                } else {
                                    activity.seriesAdapter.notifyItemInserted(activity.seriesItems.size() - 1);
                                }
                            } else {
                                // An empty page marks the end, which stops later loads.
                                activity.loading = true;
                                activity.updateEmptyState();
                            }
                        } else {
                            activity.updateEmptyState();
                        }
                        // Clears the in-flight flag that the scroll loader sets.
                        activity.isRefreshing = live;
                    }
                }
            }
        }
    }
}
