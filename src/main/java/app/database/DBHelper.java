/*
 * Wraps one SQLite database that is opened for writing when the object is built, with the whole
 * schema created by onCreate at version 1. Favourite and recent rows go through put, which drops
 * any row for the same stream or series before inserting. The autoincrement id therefore also
 * records recency: list orders by it and put trims by it. Every reader turns rows into model
 * objects through text, which maps SQL NULL to an empty string. Download icons and URLs pass
 * through the ActionHandler when read back.
 */
package app.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.listeners.ActionHandler;
import app.model.Channel;
import app.model.DownloadItem;
import app.model.FavoriteItem;
import app.model.GroupItem;
import app.model.SingleStream;
import app.models.DnsItem;
import app.models.LoginRequest;

/**
 * The app's SQLite database: favourites and recents of live channels, movies and series, the
 * saved movie positions, downloaded movies, saved logins, the server lists of the sign-in screen
 * and single stream URLs. Rows keep their insertion order in id.
 */
public final class DBHelper extends SQLiteOpenHelper {

    /**
     * Each DBHelper opens its own handle, and every method here runs its queries on it.
     */
    public final SQLiteDatabase db;
    /** Reverses the decrypt that callers apply to download icons and URLs before insert. */
    public final ActionHandler handler;

    public DBHelper(Context context) {
        // At version 1, onCreate runs only when the file does not exist yet, and onUpgrade is
        // empty, so a schema change needs a higher version and matching upgrade steps.
        super(context, "streambox.db", null, 1);
        this.handler = new ActionHandler(context, 15);
        // On first use this call creates the file, and that is when onCreate runs.
        this.db = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows, so a re-added item
        // always gets an id above every earlier one.
        String id = "id INTEGER PRIMARY KEY AUTOINCREMENT, ";
        for (String table : new String[]{"fav_live", "recent_live"}) {
            db.execSQL("CREATE TABLE " + table + " (" + id + "stream_id TEXT, name TEXT, stream_icon TEXT, category_id TEXT)");
        }
        for (String table : new String[]{"fav_movie", "recent_movie"}) {
            db.execSQL("CREATE TABLE " + table + " (" + id + "stream_id TEXT, name TEXT, stream_icon TEXT, rating TEXT, category_id TEXT)");
        }
        for (String table : new String[]{"fav_series", "recent_series"}) {
            db.execSQL("CREATE TABLE " + table + " (" + id + "series_id TEXT, name TEXT, cover TEXT, rating TEXT)");
        }
        // Keyed by stream_id itself, so a movie has at most one saved position, which saveRecent
        // relies on for replacing it.
        db.execSQL("CREATE TABLE movie_position (stream_id TEXT PRIMARY KEY, name TEXT, position TEXT)");
        // temp_name is the key LongClickAction deletes download rows by.
        db.execSQL("CREATE TABLE download_movie (" + id + "stream_id TEXT, name TEXT, stream_icon TEXT, video_url TEXT, container TEXT, temp_name TEXT)");
        db.execSQL("CREATE TABLE users (" + id + "name TEXT, username TEXT, password TEXT, url TEXT, type TEXT)");
        db.execSQL("CREATE TABLE tbl_dns_xui (" + id + "name TEXT, url TEXT)");
        db.execSQL("CREATE TABLE tbl_dns_stream (" + id + "name TEXT, url TEXT)");
        db.execSQL("CREATE TABLE single_stream (" + id + "title TEXT, url TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Whether a favourite or recent table holds this stream (or, for series tables, series) id. */
    public Boolean isFavorite(String table, String id) {
        // The table-name suffix picks the column: "fav_series" uses series_id, while "recent_live"
        // or "fav_movie" use stream_id.
        String column = table.endsWith("series") ? "series_id" : "stream_id";
        try (Cursor cursor = db.query(table, new String[]{"id"}, column + "=?", new String[]{id}, null, null, null)) {
            // moveToFirst is true only when at least one row matched.
            return cursor.moveToFirst();
        }
    }

    /**
     * Adds a movie to a favourite or recent table. A movie already there moves to the newest
     * place, and with a limit above 0 the oldest rows beyond it are dropped.
     */
    public void addFavorite(String table, FavoriteItem item, int limit) {
        ContentValues values = new ContentValues();
        values.put("stream_id", item.streamId);
        values.put("name", item.name);
        values.put("stream_icon", item.icon);
        values.put("rating", item.rating);
        values.put("category_id", item.categoryId);
        // The table must have rating and category_id columns (fav_movie or recent_movie);
        // SQLiteDatabase.insert reports a failed insert by returning -1, which is ignored.
        put(table, "stream_id", item.streamId, values, limit);
    }

    /** addFavorite for a live channel. */
    public void addStream(String table, GroupItem item, int limit) {
        ContentValues values = new ContentValues();
        values.put("stream_id", item.streamId);
        values.put("name", item.name);
        values.put("stream_icon", item.imageUrl);
        values.put("category_id", item.categoryId);
        // For fav_live or recent_live, which have no rating column.
        put(table, "stream_id", item.streamId, values, limit);
    }

    /** addFavorite for a series. */
    public void insert(String table, Channel item, int limit) {
        ContentValues values = new ContentValues();
        values.put("series_id", item.id);
        values.put("name", item.name);
        values.put("cover", item.cover);
        values.put("rating", item.rating);
        // For fav_series or recent_series, keyed by series_id.
        put(table, "series_id", item.id, values, limit);
    }

    private void put(String table, String column, String id, ContentValues values, int limit) {
        // Deleting first gives a repeat a new, highest id: a channel at id 3, when the ids go up
        // to 7, comes back at id 8.
        db.delete(table, column + "=?", new String[]{id});
        db.insert(table, null, values);
        if (limit > 0) {
            // Keeps the limit newest ids; with limit 20 and 21 rows after the insert, the single
            // oldest row is deleted.
            db.execSQL("DELETE FROM " + table + " WHERE id NOT IN (SELECT id FROM " + table
                    + " ORDER BY id DESC LIMIT ?)", new Object[]{limit});
        }
    }

    /** Newest first, or oldest first when reversed. */
    private Cursor list(String table, Boolean reversed) {
        // A null reversed counts as false, giving newest first.
        return db.query(table, null, null, null, null, null, Boolean.TRUE.equals(reversed) ? "id ASC" : "id DESC");
    }

    public ArrayList getLiveList(String table, Boolean reversed) {
        ArrayList list = new ArrayList();
        try (Cursor c = list(table, reversed)) {
            while (c.moveToNext()) {
                list.add(new GroupItem(text(c, "name"), text(c, "stream_id"), text(c, "stream_icon"), text(c, "category_id")));
            }
        }
        return list;
    }

    public ArrayList getMovieList(String table, Boolean reversed) {
        ArrayList list = new ArrayList();
        try (Cursor c = list(table, reversed)) {
            while (c.moveToNext()) {
                list.add(new FavoriteItem(text(c, "name"), text(c, "stream_id"), text(c, "stream_icon"), text(c, "rating"), text(c, "category_id")));
            }
        }
        return list;
    }

    public ArrayList getSeriesList(String table, Boolean reversed) {
        ArrayList list = new ArrayList();
        try (Cursor c = list(table, reversed)) {
            while (c.moveToNext()) {
                list.add(new Channel(text(c, "name"), text(c, "series_id"), text(c, "cover"), text(c, "rating")));
            }
        }
        return list;
    }

    /** The playback position saved for a movie, in milliseconds, or 0. */
    public int getRecentPosition(String streamId, String name) {
        try (Cursor c = db.query("movie_position", new String[]{"position"}, "stream_id=?", new String[]{streamId}, null, null, null)) {
            // Positions are stored as text, parsed as a long and narrowed to int, so values above
            // Integer.MAX_VALUE milliseconds (about 24.8 days) wrap; text that is not a number
            // throws NumberFormatException.
            return c.moveToFirst() ? (int) Long.parseLong(c.getString(0)) : 0;
        }
    }

    public void saveRecent(String position, String streamId, String name) {
        ContentValues values = new ContentValues();
        values.put("stream_id", streamId);
        values.put("name", name);
        values.put("position", position);
        // CONFLICT_REPLACE on the stream_id key overwrites the earlier position of the same movie.
        db.insertWithOnConflict("movie_position", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Whether this movie was downloaded as a file with this extension (".mp4"). */
    public Boolean isDownloaded(String streamId, String container) {
        // Both must match: a movie saved with ".mkv" is not found when asked with ".mp4".
        try (Cursor c = db.query("download_movie", new String[]{"id"}, "stream_id=? AND container=?", new String[]{streamId, container}, null, null, null)) {
            return c.moveToFirst();
        }
    }

    public ArrayList<DownloadItem> getDownloads() {
        ArrayList<DownloadItem> list = new ArrayList<>();
        try (Cursor c = db.query("download_movie", null, null, null, null, null, "id DESC")) {
            while (c.moveToNext()) {
                // "%27" in stored names comes back as an apostrophe.
                DownloadItem item = new DownloadItem(text(c, "name").replace("%27", "'"), text(c, "stream_id"),
                        handler.encrypt(text(c, "stream_icon")), handler.encrypt(text(c, "video_url")), text(c, "container"));
                // The constructor takes no temp name, so it is set afterwards for
                // LongClickAction's delete.
                item.tempName = text(c, "temp_name");
                list.add(item);
            }
        }
        return list;
    }

    /** Adds a login to the saved users. */
    public void saveLogin(LoginRequest login) {
        ContentValues values = new ContentValues();
        values.put("name", login.name);
        values.put("username", login.username);
        values.put("password", login.password);
        values.put("url", login.url);
        values.put("type", login.type);
        // Nothing checks for duplicates, so saving the same login twice gives two rows.
        db.insert("users", null, values);
    }

    public void deleteUser(String id) {
        // The text id is bound as a string; SQLite's INTEGER affinity on the key lets "3" match
        // row 3.
        db.delete("users", "id=?", new String[]{id});
    }

    public ArrayList getUsers() {
        ArrayList list = new ArrayList();
        try (Cursor c = db.query("users", null, null, null, null, null, "id ASC")) {
            while (c.moveToNext()) {
                // The id column is read as text, which is the form deleteUser later takes.
                list.add(new LoginRequest(text(c, "id"), text(c, "name"), text(c, "username"), text(c, "password"), text(c, "url"), text(c, "type")));
            }
        }
        return list;
    }

    /** Replaces a server list (tbl_dns_xui or tbl_dns_stream) with these DnsItems. */
    public void saveDnsList(String table, ArrayList list) {
        // The old rows go first, so an empty list leaves the table empty.
        db.delete(table, null, null);
        for (Object o : list) {
            ContentValues values = new ContentValues();
            values.put("name", ((DnsItem) o).name);
            values.put("url", ((DnsItem) o).url);
            db.insert(table, null, values);
        }
    }

    public ArrayList<DnsItem> loadDnsList(String table) {
        ArrayList<DnsItem> list = new ArrayList<>();
        // Ascending id gives back the order in which saveDnsList inserted the items.
        try (Cursor c = db.query(table, null, null, null, null, null, "id ASC")) {
            while (c.moveToNext()) {
                list.add(new DnsItem(text(c, "name"), text(c, "url")));
            }
        }
        return list;
    }

    public void addSingleStream(SingleStream stream) {
        ContentValues values = new ContentValues();
        values.put("title", stream.title);
        values.put("url", stream.url);
        // Like saveLogin, this never checks for an existing title or URL.
        db.insert("single_stream", null, values);
    }

    public void deleteSingleStream(String id) {
        db.delete("single_stream", "id=?", new String[]{id});
    }

    public ArrayList getSingleStreams() {
        ArrayList list = new ArrayList();
        try (Cursor c = db.query("single_stream", null, null, null, null, null, "id ASC")) {
            while (c.moveToNext()) {
                // The id is kept as text so deleteSingleStream can match it later.
                list.add(new SingleStream(text(c, "id"), text(c, "title"), text(c, "url")));
            }
        }
        return list;
    }

    /** Forgets what belongs to the signed-in account: favourites, recents and movie positions. */
    public void clearAll() {
        // Saved users, server lists, downloads and single streams are not in this list and
        // survive.
        for (String table : new String[]{"fav_live", "recent_live", "fav_movie", "recent_movie",
                "fav_series", "recent_series", "movie_position"}) {
            db.delete(table, null, null);
        }
    }

    private static String text(Cursor c, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks the column;
        // a NULL becomes "", so the model fields built from here are never null.
        String value = c.getString(c.getColumnIndexOrThrow(column));
        return value == null ? "" : value;
    }
}
