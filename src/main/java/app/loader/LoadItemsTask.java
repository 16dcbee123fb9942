/*
 * Loads a category list on a background thread and reports it through a LoadCallback. onPreExecute
 * calls onStart, doInBackground fills the shared results list according to mode, and onPostExecute
 * passes the status string and that list to onEnd.
 */
package app.loader;

import callbacks.LoadCallback;

import app.session.ActivitySession;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import app.model.CategoryItem;

public final class LoadItemsTask extends AsyncTask {
    /**
     * Filled in doInBackground and handed by reference to the callback in onPostExecute.
     */
    public final ArrayList results = new ArrayList<>();
    public final LoadCallback callback;
    public final int mode;
    public final ActivitySession repository;

    public LoadItemsTask(Context context, int categoryId, LoadCallback callback) {
        this.callback = callback;
        // mode selects the source: 1 live, 2 movie, 3 series categories, and 4 or 5
        // repository.getCategories(mode). Any other value succeeds with an empty list.
        mode = categoryId;
        repository = new ActivitySession(context);
    }

    @Override
    public final void onPreExecute() {
        callback.onStart();
        super.onPreExecute();
    }

    @Override
    public final Object doInBackground(Object[] params) {
        String status = "0";

        try {
            final Boolean b = true;

            // Comparing Boolean true with each comparison is equivalent to testing mode == 1, mode
            // == 2 and so on.
            if (!b.equals(mode == 1)) {
                if (b.equals(mode == 2)) {
                    results.addAll(repository.getMovieCategories());
                    status = "1";
                } else if (b.equals(mode == 3)) {
                    results.addAll(repository.getSeriesCategories());
                    status = "1";
                } else if (b.equals(mode == 4) || b.equals(mode == 5)) {
                    List categories = new ArrayList<>(repository.getCategories(mode));
                    // Adds each category once, keyed by its id
                    for (int i = 0; i < categories.size(); i++) {
                        // The id is the position in the source list, not in results, so duplicates
                        // leave gaps. Names A, B, A, C give (0,A), (1,B), (3,C).
                        String id = String.valueOf(i);
                        String name = ((CategoryItem) categories.get(i)).name;
                        boolean isAlreadyAdded = false;
                        // Linear scan over results, so deduplication costs quadratic time in the
                        // category count. Names compare case-sensitively.
                        for (CategoryItem item : (List<CategoryItem>) results) {
                            if (item.name.equals(name)) {
                                isAlreadyAdded = true;
                                break;
                            }
                        }
                        if (!isAlreadyAdded) {
                            results.add(new CategoryItem(id, name));
                        }
                    }
                    status = "1";
                } else {
                    status = "1";
                }
            } else {
                results.addAll(repository.getLiveCategories());
                status = "1";
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // "0" signals failure. results may still hold entries added before the exception, and
            // they are passed on unchanged.
            status = "0";
        }
        return status;
    }

    @Override
    public final void onPostExecute(Object o) {
        String result = (String) o;
        callback.onEnd(result, results);
        super.onPostExecute(result);
    }
}
