/*
 * Drives the search screen around one query. onStart shows the progress bar and hides the message
 * and the result list. onEnd hides the progress bar, then either fills the list with a new adapter
 * or shows the empty state with a toast. The mode chooses the adapter: 0 a MovieAdapter given a
 * SeriesSelectListener, 1 a MovieAdapter given a MovieSelectListener, and 2 or any other value a
 * BaseListAdapter. Each adapter is backed by a SearchResultsNavigator over the same result list.
 * onStart is expected first, so the progress bar stays visible until onEnd clears it.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.norronex.dana.R;
import com.norronex.dana.activity.SearchActivity;

import app.adapters.BaseListAdapter;
import app.callbacks.CategoryListener;
import app.callbacks.MovieResultListener;
import app.callbacks.ResultsEmptyListener;
import app.list.MovieSelectListener;
import app.list.MovieAdapter;
import app.list.SeriesSelectListener;

import java.util.ArrayList;

public final class SearchResultsCallback implements CategoryListener, ResultsEmptyListener,
        MovieResultListener {

    /**
     * Chooses the adapter built in onEnd; onStart behaves the same for every mode.
     */
    public final int mode;
    public final SearchActivity activity;

    public SearchResultsCallback(SearchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onStart() {
        // All three branches are identical: the progress bar shows while the message area and the
        // result list are hidden.
        switch (mode) {
            case 0:
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.messageContainer.setVisibility(View.GONE);
                activity.resultList.setVisibility(View.GONE);
                break;
            case 1:
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.messageContainer.setVisibility(View.GONE);
                activity.resultList.setVisibility(View.GONE);
                break;
            case 2:
            default:
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.messageContainer.setVisibility(View.GONE);
                activity.resultList.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void onEnd(String status, ArrayList list) {
        switch (mode) {
            case 0:
                activity.progressBar.setVisibility(View.GONE);
                // A finishing activity only gets its progress bar hidden; no adapter or toast is
                // made for a closing screen.
                if (!activity.isFinishing()) {
                    if (status.equals("1")) {
                        if (list.isEmpty()) {
                            // updateViewState gets TRUE for every empty or failed outcome and
                            // FALSE only after a filled adapter is set.
                            activity.updateViewState(Boolean.TRUE);
                            com.norronex.dana.util.Dialogs.toast(activity,
                                    activity.getString(R.string.no_results_found), Toast.LENGTH_SHORT);
                        } else {
                            // The navigator is passed as a SeriesSelectListener here and as a
                            // MovieSelectListener in mode 1, so one class serves both row kinds.
                            // It shares the adapter's list, so a clicked position indexes the same
                            // item.
                            MovieAdapter seriesAdapter = new MovieAdapter(
                                    activity,
                                    list,
                                    (SeriesSelectListener) new SearchResultsNavigator(activity, list)
                            );
                            activity.resultList.setAdapter(seriesAdapter);
                            activity.updateViewState(Boolean.FALSE);
                        }
                    } else {
                        com.norronex.dana.util.Dialogs.toast(activity,
                                activity.getString(R.string.while_wrong), Toast.LENGTH_SHORT);
                        activity.updateViewState(Boolean.TRUE);
                    }
                }
                break;
            case 1:
                activity.progressBar.setVisibility(View.GONE);
                if (!activity.isFinishing()) {
                    if (status.equals("1")) {
                        if (list.isEmpty()) {
                            activity.updateViewState(Boolean.TRUE);
                            com.norronex.dana.util.Dialogs.toast(activity,
                                    activity.getString(R.string.no_results_found), Toast.LENGTH_SHORT);
                        } else {
                            MovieAdapter movieAdapter = new MovieAdapter(
                                    activity, list, (MovieSelectListener) new SearchResultsNavigator(activity, list)
                            );
                            activity.resultList.setAdapter(movieAdapter);
                            activity.updateViewState(Boolean.FALSE);
                        }
                    } else {
                        com.norronex.dana.util.Dialogs.toast(activity,
                                activity.getString(R.string.while_wrong), Toast.LENGTH_SHORT);
                        activity.updateViewState(Boolean.TRUE);
                    }
                }
                break;
            case 2:
            default:
                activity.progressBar.setVisibility(View.GONE);
                if (!activity.isFinishing()) {
                    if (status.equals("1")) {
                        if (list.isEmpty()) {
                            activity.updateViewState(Boolean.TRUE);
                            com.norronex.dana.util.Dialogs.toast(activity,
                                    activity.getString(R.string.no_results_found), Toast.LENGTH_SHORT);
                        } else {
                            // Mode 2 and unknown modes wrap the results in a BaseListAdapter
                            // instead of a MovieAdapter.
                            BaseListAdapter liveAdapter = new BaseListAdapter(
                                    activity,
                                    list,
                                    new SearchResultsNavigator(activity, list)
                            );
                            activity.resultList.setAdapter(liveAdapter);
                            activity.updateViewState(Boolean.FALSE);
                        }
                    } else {
                        com.norronex.dana.util.Dialogs.toast(activity,
                                activity.getString(R.string.while_wrong), Toast.LENGTH_SHORT);
                        activity.updateViewState(Boolean.TRUE);
                    }
                }
                break;
        }
    }
}
