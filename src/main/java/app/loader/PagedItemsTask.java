/*
 * Loads one batch of live streams, movies or series on a background thread and hands it to one of
 * three listener types. The constructor chosen fixes kind (0, 1 or 2). kind picks the listener
 * interface used in onPreExecute and deliverResult, and also the content branch in loadItems.
 * category then picks favourites, recent entries, a top-50 list or a query-filtered page. Items
 * collect in the shared items list and reach the listener with a status string: "1" on success,
 * "0" after an exception. Ordering flags from ActivitySession decide whether lists are reversed.
 */
package app.loader;

import app.listeners.MovieDialogCallbacks;
import app.listeners.SeriesLoadCallback;

import app.callbacks.CategoryListener;
import app.callbacks.MovieResultListener;
import app.callbacks.ResultsEmptyListener;

import app.model.Channel;
import app.model.FavoriteItem;
import app.model.GroupItem;

import app.database.DBHelper;

import app.session.ActivitySession;

import sorting.SortComparator;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Background task that loads paginated items based on category type and page number.
 * Designed for LiveTV, Movies, and Series, with optional sorting, filtering and favorites.
 */
public final class PagedItemsTask extends AsyncTask {
    /**
     * Filled by loadItems on the background thread and passed by reference to the listener's
     * onEnd; nothing clears it.
     */
    public final ArrayList items = new ArrayList<>();
    public final ActivitySession repository;
    public final DBHelper database;
    public final Object listener;
    public final int category;
    public final String query;
    public final int page;
    public final int kind;
    /**
     * Page length for query results: page n covers indices (n - 1) * 15 through n * 15 - 1.
     */
    public final int pageSize = 15;

    // ---------------- ResultsEmptyListener ----------------
    public PagedItemsTask(Context context, int page, String query, int category, MovieDialogCallbacks listener) {
        // Sets kind 1, which loads movies in loadItems. The listener must also implement
        // ResultsEmptyListener, because onPreExecute and deliverResult cast it to that type.
        this.kind = 1;
        this.listener = listener;
        this.category = category;
        this.query = query;
        this.page = page;
        repository = new ActivitySession(context);
        database = new DBHelper(context);
    }

    // ---------------- CategoryListener ----------------
    public PagedItemsTask(Context context, int page, String searchQuery, int category, SeriesLoadCallback listener) {
        // Sets kind 2, which the default branches handle by loading series. The listener must also
        // implement CategoryListener for the casts in onPreExecute and deliverResult.
        this.kind = 2;
        this.listener = listener;
        this.category = category;
        query = searchQuery;
        this.page = page;
        repository = new ActivitySession(context);
        database = new DBHelper(context);
    }

    // ---------------- MovieResultListener ----------------
    public PagedItemsTask(Context context, int page, String query, int category, MovieResultListener listener) {
        // Sets kind 0, which loads live streams. The listener is used directly as a
        // MovieResultListener.
        this.kind = 0;
        this.listener = listener;
        this.category = category;
        this.query = query;
        this.page = page;
        repository = new ActivitySession(context);
        database = new DBHelper(context);
    }

    @Override
    public final void onPreExecute() {
        // Runs on the UI thread before doInBackground and tells the listener that loading starts.
        // Kind 0 maps to MovieResultListener, 1 to ResultsEmptyListener, and anything else to
        // CategoryListener.
        if (kind != 0) {
            if (kind != 1) {
                ((CategoryListener) listener).onStart();
                super.onPreExecute();
            } else {
                ((ResultsEmptyListener) listener).onStart();
                super.onPreExecute();
            }
        } else {
            ((MovieResultListener) listener).onStart();
            super.onPreExecute();
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // All three branches end in loadItems, which switches on kind itself.
        if (kind != 0) {
            if (kind != 1) {
                params = (String[]) params;
                return loadItems();
            } else {
                params = (String[]) params;
                return loadItems();
            }
        } else {
            params = (String[]) params;
            return loadItems();
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        // Each branch hands the status string from loadItems to deliverResult.
        if (kind != 0) {
            if (kind != 1) {
                deliverResult((String) result);
            } else {
                deliverResult((String) result);
            }
        } else {
            deliverResult((String) result);
        }
    }

    public final String loadItems() {
        // Stays "0" unless the selected branch finishes without throwing.
        String resultRead = "0";

        switch (kind) {
            case 0: // TV en vivo
                try {
                    final Boolean b = true;

                    // category 1 reads the "fav_live" list and 2 the "recent_live" list, both with
                    // the live ordering flag. 3 builds a top-50 list, and any other value pages
                    // through live streams matching query.
                    if (b.equals(category == 1)) {// favoritos
                        items.addAll(database.getLiveList("fav_live", repository.isLiveOrderReversed()));
                    } else if (b.equals(category == 2)) {//recientes
                        items.addAll(database.getLiveList("recent_live", repository.isLiveOrderReversed()));
                    } else if (b.equals(category == 3)) {
                        List list = new ArrayList<>(repository.getAllLiveStreams());
                        if (!list.isEmpty()) {
                            // The list is sorted with SortComparator mode 3 and then reversed, so
                            // it is in the comparator's opposite order before the first 50 are
                            // taken.
                            Comparator comparator = new SortComparator(3,this);
                            Collections.sort(list, comparator);
                            Collections.reverse(list);
                            for (int i = 0; i < list.size(); i++) {
                                items.add((GroupItem) list.get(i));
                                // The check runs after the add, so indices 0 through 49 are
                                // copied, giving at most 50 items.
                                if (i == 49) {
                                    break;
                                }
                            }

                            // True only when the flag equals Boolean.TRUE. Reversing items then
                            // flips the order of the 50 selected entries but keeps the same
                            // selection.
                            boolean isSortAscending = Boolean.TRUE.equals(repository.isLiveOrderReversed());
                            if (isSortAscending && !items.isEmpty()) {
                                Collections.reverse(items);
                            }
                        }
                    } else {
                        List list = new ArrayList<>(repository.getLiveStreams(query, false));
                        if (!list.isEmpty()) {
                            boolean isSortAscending = Boolean.TRUE.equals(repository.isLiveOrderReversed());
                            // The reversal happens before slicing, so with the flag set, page 1
                            // holds the last 15 matches in reverse order.
                            if (isSortAscending) {
                                Collections.reverse(list);
                            }

                            if (!list.isEmpty()) {
                                // Example: page 3 with 40 matches gives startIndex 30 and endIndex
                                // min(45, 40) = 40, so 10 items. A page past the end gives no
                                // items. Page 0 gives a negative start, so list.get throws and the
                                // status becomes "0".
                                int startIndex = (page - 1) * pageSize;
                                int endIndex = Math.min(pageSize + startIndex, list.size());
                                for (int i = startIndex; i < endIndex; i++) {
                                    items.add((GroupItem) list.get(i));
                                }
                            }
                        }
                    }

                    resultRead = "1";

                } catch (Exception exception) {
                    exception.printStackTrace();
                    // Items added before the exception stay in items and still reach the listener.
                    resultRead = "0";
                }
                break;

            case 1: // Películas
                try {
                    final Boolean b = true;

                    // Same scheme as live streams, using the "fav_movie" and "recent_movie" lists
                    // and the movie ordering flag.
                    if (b.equals(category == 1)) {// favoritos
                        items.addAll(database.getMovieList("fav_movie", repository.isMovieOrderReversed()));
                    } else if (b.equals(category == 2)) {// recientes
                        items.addAll(database.getMovieList("recent_movie", repository.isMovieOrderReversed()));
                    } else if (b.equals(category == 3)) {
                        List list = new ArrayList<>(repository.getAllMovies());
                        if (!list.isEmpty()) {
                            // Comparator mode 4 for movies; as for live streams, at most 50 items
                            // are kept.
                            Comparator comparator = new SortComparator(4,this);
                            Collections.sort(list, comparator);
                            Collections.reverse(list);
                            for (int i = 0; i < list.size(); i++) {
                                items.add((FavoriteItem) list.get(i));
                                if (i == 49) {
                                    break;
                                }
                            }

                            boolean isSortAscending = Boolean.TRUE.equals(repository.isMovieOrderReversed());
                            if (isSortAscending && !items.isEmpty()) {
                                Collections.reverse(items);
                            }
                        }
                    } else {
                        List list = new ArrayList<>(repository.getMovies(query));

                        // The reversal runs without an emptiness check, which changes nothing for
                        // an empty list.
                        boolean isSortAscending = Boolean.TRUE.equals(repository.isMovieOrderReversed());
                        if (isSortAscending) {
                            Collections.reverse(list);
                        }

                        if (!list.isEmpty()) {
                            int startIndex = (page - 1) * pageSize;
                            int endIndex = Math.min(pageSize + startIndex, list.size());
                            for (int i = startIndex; i < endIndex; i++) {
                                items.add((FavoriteItem) list.get(i));
                            }
                        }
                    }

                    resultRead = "1";

                } catch (Exception exception) {
                    exception.printStackTrace();
                    resultRead = "0";
                }
                break;

            default: // Series
                try {
                    final Boolean b = true;

                    // The default branch covers kind 2 and any other kind value. It reads the
                    // series lists and uses the series ordering flag.
                    if (b.equals(category == 1)) { // favoritos
                        items.addAll(database.getSeriesList("fav_series", repository.isSeriesOrderReversed()));
                    } else if (b.equals(category == 2)) { // recientes
                        items.addAll(database.getSeriesList("recent_series", repository.isSeriesOrderReversed()));
                    } else if (b.equals(category == 3)) {
                        List list = new ArrayList<>(repository.getAllSeries());
                        if (!list.isEmpty()) {
                            // Comparator mode 5 for series, again capped at 50 items.
                            Comparator comparator = new SortComparator(5,this);
                            Collections.sort(list, comparator);
                            Collections.reverse(list);
                            for (int i = 0; i < list.size(); i++) {
                                items.add((Channel) list.get(i));
                                if (i == 49) {
                                    break;
                                }
                            }

                            boolean isSortAscending = Boolean.TRUE.equals(repository.isSeriesOrderReversed());
                            if (isSortAscending && !items.isEmpty()) {
                                Collections.reverse(items);
                            }
                        }
                    } else {
                        List list = new ArrayList<>(repository.getSeries(query));

                        boolean isSortAscending = Boolean.TRUE.equals(repository.isSeriesOrderReversed());
                        if (isSortAscending) {
                            Collections.reverse(list);
                        }

                        if (!list.isEmpty()) {
                            // Same page arithmetic as the other kinds, 15 items per page.
                            int startIndex = (page - 1) * pageSize;
                            int endIndex = Math.min(pageSize + startIndex, list.size());
                            for (int i = startIndex; i < endIndex; i++) {
                                items.add((Channel) list.get(i));
                            }
                        }
                    }

                    resultRead = "1";

                } catch (Exception exception) {
                    exception.printStackTrace();
                    resultRead = "0";
                }
                break;
        }

        return resultRead;
    }

    // === Deliver ===
    public final void deliverResult(String resultRead) {
        // Casts the listener by kind exactly as onPreExecute does and hands it the status and the
        // shared items list. It then calls the base onPostExecute with the status.
        switch (kind) {
            case 0:
                ((MovieResultListener) listener).onEnd(resultRead, items);
                super.onPostExecute(resultRead);
                break;
            case 1:
                ((ResultsEmptyListener) listener).onEnd(resultRead, items);
                super.onPostExecute(resultRead);
                break;

            default:
                ((CategoryListener) listener).onEnd(resultRead, items);
                super.onPostExecute(resultRead);
                break;
        }
    }
}
