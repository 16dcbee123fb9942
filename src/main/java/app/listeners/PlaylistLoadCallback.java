package app.listeners;

import android.view.View;
import android.widget.EditText;

import com.norronex.dana.R;
import com.norronex.dana.activity.PlaylistMovieActivity;

import app.session.ApiClient;
import app.interfaces.LoadListener;
import app.callbacks.ResultsEmptyListener;
import app.list.FocusableListAdapter;
import app.list.MovieAdapter;
import app.model.CategoryItem;
import app.util.Utils;

import java.util.ArrayList;

/**
 * Load callback for the playlist screen: mode 0 handles category loading, any other mode handles
 * movie pages.
 */
public final class PlaylistLoadCallback implements LoadListener, ResultsEmptyListener {

    public final int mode;
    public final PlaylistMovieActivity activity;

    public PlaylistLoadCallback(PlaylistMovieActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onStart() {
        switch (mode){
            // Mode 0 uses a blocking loading dialog; other modes show the inline spinner only when
            // nothing is listed yet.
            case 0 -> activity.loadingDialog.show();
            default -> {
                if (activity.items.isEmpty()) {
                    activity.progressBar.setVisibility(View.VISIBLE);
                    activity.emptyContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onEnd(String requestType, ArrayList arrayList) {
        switch (mode){
            case 0:
                activity.loadingDialog.dismiss();

                // The dialog is dismissed before this check so it never outlives the activity.
                if (activity.isFinishing()) {
                    return;
                }

                // requestType "1" marks success; an empty success counts the same as a failure.
                if (requestType.equals("1") && !arrayList.isEmpty()) {
                    activity.categories.addAll(arrayList);
                    activity.selectedCategoryId = ((CategoryItem) arrayList.get(0)).name;
                    FocusableListAdapter menuAdapter = new FocusableListAdapter(activity, activity.categories, new PlaylistCallbacks(activity, 2));
                    activity.categoryAdapter = menuAdapter;
                    activity.categoryRecycler.setAdapter(menuAdapter);
                    activity.categoryAdapter.setSelectedIndex(0);
                    activity.selectedCategoryId = ((CategoryItem) activity.categories.get(0)).name;
                    activity.selectedPosition = 0;
                    // The first category is selected and loaded at once; an unlocked one goes
                    // straight to loadMovies.
                    if (Utils.isRestricted(((CategoryItem) activity.categories.get(0)).name)) {
                        new ApiClient(activity, activity.selectedPosition, new PlaylistCallbacks(activity, 3));
                    } else {
                        activity.loadMovies();
                    }
                    EditText searchInput = (EditText) activity.findViewById(R.id.editText);
                    searchInput.setOnEditorActionListener(new EditorActionListener(activity, 5));
                    searchInput.addTextChangedListener(activity.searchWatcher);
                } else {
                    activity.updateEmptyState();
                }
                break;
            default:
                // Results are dropped unless isOver is exactly FALSE; null or TRUE ignore late
                // responses.
                if (activity.isFinishing() || !Boolean.FALSE.equals(activity.isOver)) {
                    return;
                }

                activity.progressBar.setVisibility(View.GONE);

                if (requestType.equals("1")) {
                    if (!arrayList.isEmpty()) {
                        // The page advances only when data arrived, so an empty page ends paging
                        // by setting isOver to TRUE below.
                        activity.page++;
                        activity.items.addAll(arrayList);
                        // The first page builds a new adapter; later pages only notify the
                        // existing one.
                        if (Boolean.FALSE.equals(activity.isScroll)) {
                            MovieAdapter movieAdapter = new MovieAdapter(activity, activity.items, new PlaylistCallbacks(activity, 4));
                            activity.contentAdapter = movieAdapter;
                            activity.contentRecycler.setAdapter(movieAdapter);
                            activity.updateEmptyState();
                        } else {
                            // Only the last index is notified even when several items were added.
                            activity.contentAdapter.notifyItemInserted(activity.items.size() - 1);
                        }
                    } else {
                        activity.isOver = Boolean.TRUE;
                        activity.updateEmptyState();
                    }
                } else {
                    activity.updateEmptyState();
                }
                activity.isLoading = Boolean.FALSE;
                break;
        }
    }
}
