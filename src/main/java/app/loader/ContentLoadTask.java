/*
 * Fetches either the movie or the series catalogue from the account's server and stores the raw
 * JSON in the session editor. onPreExecute clears the cached entries for the chosen mode and tells
 * the listener the load has started. doInBackground then runs loadContent off the UI thread, which
 * requests the categories first and then the items. onPostExecute passes the resulting code to the
 * listener.
 */
package app.loader;

import listener.LoadListener;

import android.content.Context;
import android.os.AsyncTask;

import com.norronex.dana.util.RequestHelper;

import app.session.ActivitySession;
import app.util.Utils;
import app.session.ApiClient;

import org.json.JSONArray;

public final class ContentLoadTask extends AsyncTask<String, Void, String> {
    /**
     * Only 0 selects movies; any other value takes the series branch.
     */
    public final int mode; // 0 = movies, 1 = series
    public final LoadListener callback;
    public final ApiClient account;
    public final RequestHelper api;
    public final ActivitySession cache;

    public ContentLoadTask(Context ctx, LoadListener listener, int mode) {
        this.mode = mode;
        this.callback = listener;
        this.account = new ApiClient(ctx);
        this.api = new RequestHelper(ctx, 25);
        this.cache = new ActivitySession(ctx);
    }

    // Returns "1" on success, "2" when no categories came back, "0" on error.
    public final String loadContent() {
        // This stays "0" when any request or JSON parse throws, because each catch only logs the
        // exception.
        String res = "0";
        if (mode == 0) {
            try {
                String jsonCat = Utils.request(account.getServerUrl(), RequestHelper.actionForm("get_vod_categories", account.getUsername(), account.getPassword()));
                // An empty category response gives "2" without fetching streams. A non-empty
                // response that parses to an empty array still goes on to fetch streams, but the
                // categories are not cached.
                if (!jsonCat.isEmpty()) {
                    JSONArray cats = new JSONArray(jsonCat);
                    if (cats.length() > 0) {
                        cache.editor.putString("json_movie_cat", jsonCat);
                        cache.editor.apply();
                    }
                    String jsonMovies = Utils.request(account.getServerUrl(), RequestHelper.actionForm("get_vod_streams", account.getUsername(), account.getPassword()));
                    if (!jsonMovies.isEmpty()) {
                        JSONArray movies = new JSONArray(jsonMovies);
                        if (movies.length() > 0) {
                            cache.editor.putInt("movie_size_all", movies.length());
                            cache.editor.apply();
                            cache.editor.putString("json_movie", jsonMovies);
                            cache.editor.apply();
                        }
                    }
                    // "1" is set even when the streams response is empty or an empty array, so the
                    // listener cannot tell that case from a full load.
                    res = "1";
                } else {
                    res = "2";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                String jsonCat = Utils.request(account.getServerUrl(), RequestHelper.actionForm("get_series_categories", account.getUsername(), account.getPassword()));
                // This branch has no emptiness check, so an empty response makes JSONArray throw
                // and the result stays "0", not "2" as in the movie branch.
                JSONArray cats = new JSONArray(jsonCat);
                // A parsed but empty category array gives "2" and skips the series request.
                if (cats.length() != 0) {
                    cache.editor.putString("json_series_cat", jsonCat);
                    cache.editor.apply();
                    String jsonSeries = Utils.request(account.getServerUrl(), RequestHelper.actionForm("get_series", account.getUsername(), account.getPassword()));
                    JSONArray series = new JSONArray(jsonSeries);
                    if (series.length() != 0) {
                        cache.editor.putInt("series_size_all", series.length());
                        cache.editor.apply();
                        cache.editor.putString("json_series", jsonSeries);
                        cache.editor.apply();
                    }
                    res = "1";
                } else {
                    res = "2";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return res;
    }

    @Override
    public final void onPreExecute() {
        // Clearing before the load means a failed or empty load leaves these keys reset rather
        // than holding the previous catalogue.
        if (mode == 0) {
            cache.editor.putInt("movie_size_all", 0);
            cache.editor.putString("json_movie", null);
            cache.editor.putString("json_movie_cat", null);
            cache.editor.apply();
        } else {
            cache.editor.putInt("series_size_all", 0);
            cache.editor.putString("json_series", null);
            cache.editor.putString("json_series_cat", null);
            cache.editor.apply();
        }
        // The listener hears onStart on the UI thread after the cache reset and before the
        // background work begins.
        callback.onStart();
        super.onPreExecute();
    }

    @Override
    public final String doInBackground(String[] params) {
        // Any execute arguments are ignored; mode alone picks what is loaded.
        return loadContent();
    }

    @Override
    public final void onPostExecute(String result) {
        // Both branches do the same thing and hand the listener "1", "2" or "0".
        if (mode == 0) {
            callback.onEnd(result);
            super.onPostExecute(result);
        } else {
            callback.onEnd(result);
            super.onPostExecute(result);
        }
    }
}
