package app.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.squareup.picasso.Callback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.list.MediaListAdapter;
import app.list.MovieViewHolder;
import app.model.CategoryItem;
import app.model.Channel;
import app.model.FavoriteItem;
import app.model.GroupItem;

/**
 * The cache of the lists that the loaders download, kept as the server's JSON in the
 * "json_streambox" preferences: json_live_cat/json_live, json_movie_cat/json_movie,
 * json_series_cat/json_series (with the *_size_all counts), the M3U entries of a playlist in
 * json_playlist, and the live_order/movie_order/series_order flags. The getters turn the JSON into
 * the list models. A second role, from the (adapter, holder, tag) constructor, is the poster
 * callback of MediaListAdapter.
 */
public final class ActivitySession implements Callback {

    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    public ActivitySession(Context context) {
        this.preferences = context.getSharedPreferences("json_streambox", Context.MODE_PRIVATE);
        this.editor = preferences.edit();
    }

    /** Poster callback role: Picasso shows the image, or keeps the placeholder when it fails. */
    public ActivitySession(MediaListAdapter adapter, MovieViewHolder holder, int tag) {
        this.preferences = null;
        this.editor = null;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(Exception e) {
    }

    /** Empties the whole cache, as when the user signs out. */
    public void clear() {
        editor.clear();
        editor.apply();
    }

    public Boolean isLiveOrderReversed() {
        return preferences.getBoolean("live_order", false);
    }

    public Boolean isMovieOrderReversed() {
        return preferences.getBoolean("movie_order", false);
    }

    public Boolean isSeriesOrderReversed() {
        return preferences.getBoolean("series_order", false);
    }

    private JSONArray array(String key) {
        String json = preferences.getString(key, null);
        try {
            return json == null || json.isEmpty() ? new JSONArray() : new JSONArray(json);
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    private ArrayList categories(String key) {
        ArrayList list = new ArrayList();
        JSONArray array = array(key);
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            list.add(new CategoryItem(o.optString("category_id"), o.optString("category_name")));
        }
        return list;
    }

    public ArrayList getLiveCategories() {
        return categories("json_live_cat");
    }

    public ArrayList getMovieCategories() {
        return categories("json_movie_cat");
    }

    public ArrayList getSeriesCategories() {
        return categories("json_series_cat");
    }

    /**
     * Live channels of json_live: all of them (category null), those of one category, or those
     * whose name holds the text (name not null), ignoring case.
     */
    private ArrayList live(String category, String name) {
        ArrayList list = new ArrayList();
        JSONArray array = array("json_live");
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (matches(o, category, name)) {
                list.add(new GroupItem(o.optString("name"), o.optString("stream_id"), o.optString("stream_icon"), o.optString("category_id")));
            }
        }
        return list;
    }

    private ArrayList movies(String category, String name) {
        ArrayList list = new ArrayList();
        JSONArray array = array("json_movie");
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (matches(o, category, name)) {
                list.add(new FavoriteItem(o.optString("name"), o.optString("stream_id"), o.optString("stream_icon"), o.optString("rating"), o.optString("category_id")));
            }
        }
        return list;
    }

    private ArrayList series(String category, String name) {
        ArrayList list = new ArrayList();
        JSONArray array = array("json_series");
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            if (matches(o, category, name)) {
                list.add(new Channel(o.optString("name"), o.optString("series_id"), o.optString("cover"), o.optString("rating")));
            }
        }
        return list;
    }

    private static boolean matches(JSONObject o, String category, String name) {
        if (name != null) {
            return o.optString("name").toLowerCase().contains(name.toLowerCase());
        }
        return category == null || category.equals(o.optString("category_id"));
    }

    public ArrayList getAllLiveStreams() {
        return live(null, null);
    }

    public ArrayList getAllMovies() {
        return movies(null, null);
    }

    public ArrayList getAllSeries() {
        return series(null, null);
    }

    /** The live channels of one category; the app always passes false as the flag. */
    public ArrayList getLiveStreams(String categoryId, boolean flag) {
        return live(categoryId, null);
    }

    public ArrayList getMovies(String categoryId) {
        return movies(categoryId, null);
    }

    public ArrayList getSeries(String categoryId) {
        return series(categoryId, null);
    }

    public ArrayList searchGroupItems(String text) {
        return live(null, text);
    }

    public ArrayList searchFavoriteItems(String text) {
        return movies(null, text);
    }

    public ArrayList<Channel> searchChannels(String text) {
        return series(null, text);
    }

    /**
     * The entries of the playlist in json_playlist (GroupItems as the M3U reader stores them):
     * movies when movies is true, else live channels. An entry is a movie when its URL has a
     * /movie/ or /series/ path or ends in a video file extension.
     */
    private ArrayList<GroupItem> playlist(boolean movies) {
        ArrayList<GroupItem> list = new ArrayList<>();
        JSONArray array = array("json_playlist");
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.optJSONObject(i);
            String url = o.optString("streamId");
            String path = url.toLowerCase();
            boolean movie = path.contains("/movie/") || path.contains("/series/") || path.endsWith(".mp4")
                    || path.endsWith(".mkv") || path.endsWith(".avi");
            if (movie == movies) {
                list.add(new GroupItem(o.optString("name"), url, o.optString("imageUrl"), o.optString("categoryId")));
            }
        }
        return list;
    }

    /** The live channels of the playlist. */
    public ArrayList getGroupItems() {
        return playlist(false);
    }

    /** The movies of the playlist, their URL as streamId and their group as categoryId. */
    public ArrayList getFavoriteItems() {
        ArrayList list = new ArrayList();
        for (GroupItem item : playlist(true)) {
            list.add(new FavoriteItem(item.name, item.streamId, item.imageUrl, "", item.categoryId));
        }
        return list;
    }

    /** Mode 4: one CategoryItem (URL, group) per live entry of the playlist; mode 5 per movie. */
    public ArrayList getCategories(int mode) {
        ArrayList list = new ArrayList();
        for (GroupItem item : playlist(mode == 5)) {
            list.add(new CategoryItem(item.streamId, item.categoryId));
        }
        return list;
    }
}
