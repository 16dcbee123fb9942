/*
 * Loads one page of stored items that belong to a single category, in the background, and hands
 * that page to the caller's listener on the main thread. The constructor chosen fixes the mode:
 * the MovieResultListener overload pages GroupItem entries, and the PlaylistLoadCallback overload
 * pages FavoriteItem entries, both read from ActivitySession. onPreExecute calls the listener's
 * onStart. doInBackground runs queryItems, which filters, optionally reverses and slices into
 * items. onPostExecute then passes the status string ("1" or "0") and that list to onEnd.
 */
package app.loader;

import app.callbacks.MovieResultListener;
import app.callbacks.ResultsEmptyListener;

import app.listeners.PlaylistLoadCallback;

import app.model.FavoriteItem;
import app.model.GroupItem;

import app.session.ActivitySession;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collections;

public final class ContentPageTask extends AsyncTask {

    /**
     * Stored untyped; onPreExecute and onPostExecute cast it according to mode, so it must be the
     * listener type that the mode's constructor accepted.
     */
    public final Object listener;
    public final String query;
    /**
     * One-based page number: page 1 covers positions 0 to 9 of the filtered list, page 2 covers 10
     * to 19.
     */
    public final int page;

    /* mode: 0 = GroupItem pages, 1 = FavoriteItem pages */
    public final int mode;
    public final int pageSize = 10;


    /**
     * Filled by queryItems on the background thread and handed to the listener in onPostExecute;
     * AsyncTask runs doInBackground to completion before onPostExecute, and nothing here clears
     * the list.
     */
    public final ArrayList items;
    public final ActivitySession storage;


    public ContentPageTask(Context context, int page, String query, PlaylistLoadCallback listener) {
        this.mode = 1;
        this.listener = listener;
        this.query = query;
        this.page = page;
        this.items = new ArrayList();
        this.storage = new ActivitySession(context);
    }

    public ContentPageTask(Context context, int page, String query, MovieResultListener listener) {
        this.mode = 0;
        this.listener = listener;
        this.query = query;
        this.page = page;
        this.items = new ArrayList();
        this.storage = new ActivitySession(context);
    }

    /**
     * Returns "1" on success, including when no item matches or the page lies past the end, and
     * "0" when any exception is thrown. A null reverse flag counts as not reversed.
     */
    public final String queryItems() {
        if (this.mode == 0) {
            try {
                ArrayList playlistItems = new ArrayList<>();
                ArrayList storedItems = new ArrayList<>(this.storage.getGroupItems());
                for (int i = 0; i < storedItems.size(); i++) {
                    GroupItem playlistItem = (GroupItem) storedItems.get(i);
                    // A null item or categoryId throws here; the catch then returns "0" with items
                    // still empty, because copying happens only after the whole filter loop.
                    if (playlistItem.categoryId.equals(this.query)) {
                        playlistItems.add(playlistItem);
                    }
                }
                // Reversal happens before slicing, so page 1 of a reversed list holds the last
                // matching items in stored order.
                if (Boolean.TRUE.equals(this.storage.isLiveOrderReversed())) {
                    Collections.reverse(playlistItems);
                }
                if (!playlistItems.isEmpty()) {
                    // With 23 matches, page 3 gives from 20 and to min(30, 23) = 23, so three
                    // items are added; page 4 gives from 30 and no iterations, an empty page with
                    // status "1". Page 0 or below makes from negative, the first get throws and
                    // the result is "0".
                    int from = (this.page - 1) * this.pageSize;
                    for (int to = Math.min(from + this.pageSize, playlistItems.size()); from < to; from++) {
                        this.items.add((GroupItem) playlistItems.get(from));
                    }
                }
                return "1";
            } catch (Exception e) {
                e.printStackTrace();
                return "0";
            }
        }
        try {
            ArrayList favoriteItems = new ArrayList<>();
            ArrayList favorites = new ArrayList<>(this.storage.getFavoriteItems());
            for (int i = 0; i < favorites.size(); i++) {
                FavoriteItem favoriteItem = (FavoriteItem) favorites.get(i);
                // Unlike the group branch, null favorites are skipped instead of failing the whole
                // query.
                if (favoriteItem != null && favoriteItem.categoryId.equals(this.query)) {
                    favoriteItems.add(favoriteItem);
                }
            }
            if (Boolean.TRUE.equals(this.storage.isMovieOrderReversed())) {
                Collections.reverse(favoriteItems);
            }
            if (!favoriteItems.isEmpty()) {
                int from = (this.page - 1) * this.pageSize;
                for (int to = Math.min(from + this.pageSize, favoriteItems.size()); from < to; from++) {
                    this.items.add((FavoriteItem) favoriteItems.get(from));
                }
            }
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Both branches run the same query; params take no part in it.
        switch (this.mode) {
            case 0: {
                String[] stringParams = (String[]) params;
                return queryItems();
            }
            default: {
                String[] stringParams = (String[]) params;
                return queryItems();
            }
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        Object callback = this.listener;
        Object results = this.items;
        // The outer case 0 and the inner switch test the same mode, so mode 1 always ends in the
        // inner default and is delivered through ResultsEmptyListener.
        switch (this.mode) {
            case 0:
                String status = (String) result;
                ((MovieResultListener) callback).onEnd(status, (ArrayList) results);
                super.onPostExecute(status);
                break;
            default:
                String defaultStatus = (String) result;
                switch (this.mode) {
                    case 0:
                        ((MovieResultListener) callback).onEnd(defaultStatus, (ArrayList) results);
                        super.onPostExecute(defaultStatus);
                        break;
                    default:
                        ((ResultsEmptyListener) callback).onEnd(defaultStatus, (ArrayList) results);
                        super.onPostExecute(defaultStatus);
                        break;
                }
        }
    }

    @Override
    public final void onPreExecute() {
        // Notifies the listener on the main thread before doInBackground starts; for mode 1 the
        // listener is cast to ResultsEmptyListener.
        switch (this.mode) {
            case 0:
                ((MovieResultListener) this.listener).onStart();
                super.onPreExecute();
                break;
            default:
                ((ResultsEmptyListener) this.listener).onStart();
                super.onPreExecute();
                break;
        }
    }
}
