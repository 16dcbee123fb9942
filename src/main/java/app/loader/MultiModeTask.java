/*
 * Runs one of six background jobs selected by the constructor and reports the outcome to a
 * listener or straight into an activity. Modes 0 and 1 search stored group or favorite items, mode
 * 2 fetches movie details, mode 3 parses an M3U playlist, mode 4 fetches poster images and mode 5
 * fetches sign-in devices. onPreExecute notifies the listener, doInBackground calls runQuery,
 * which fills results (and for mode 2 also extra) and returns "1" or "0", and onPostExecute passes
 * that status to deliverResult on the main thread. The untyped fields source, param and extra mean
 * different things per mode, so every cast in runQuery and deliverResult relies on the matching
 * constructor having been used.
 */
package app.loader;

import app.listeners.ActionHandler;
import app.listeners.BlurImageCallback;
import app.listeners.CastLoadTask;
import app.listeners.DetailsMovieClickListener;
import app.listeners.SearchResultsCallback;

import app.progress.MovieDateCallback;

import app.list.MediaListAdapter;

import app.compat.PlaylistController;

import app.model.FavoriteItem;
import app.model.GroupItem;
import app.model.MovieDetails;
import app.model.MovieInfo;
import app.model.PosterItem;
import app.model.SignInDevice;

import app.callbacks.ChannelResultListener;
import app.callbacks.MovieResultListener;
import app.callbacks.ResultsEmptyListener;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.MultipartBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okhttp3.Call;


import app.session.ApiClient;

import app.session.ActivitySession;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.norronex.dana.activity.DetailsMovieActivity;
import com.norronex.dana.activity.SignInDeviceActivity;
import com.norronex.dana.activity.UI.MovieUIActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.NetworkSetup;
import app.util.Utils;

import app.config.AppConfig;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MultiModeTask extends AsyncTask<String, Void, Object> {
    /**
     * Cast per mode: MovieResultListener in mode 0, ResultsEmptyListener in mode 1, ActionHandler
     * in modes 2 and 5, ChannelResultListener in mode 3 and MovieDateCallback in mode 4.
     */
    public final Object listener;
    /**
     * An ActivitySession in modes 0 and 1, an ApiClient in mode 2, a Context in mode 3 and the
     * MultipartBody request in modes 4 and 5.
     */
    public final Object source;
    /**
     * Set only by the constructors to a value from 0 to 5; mode 5 is handled by the default
     * branches.
     */
    public final int mode;
    /**
     * Filled on the background thread by runQuery and read in deliverResult; items added before a
     * failure stay in it, so a "0" status can arrive with a non-empty list.
     */
    public final ArrayList results;

    /**
     * The search text in modes 0 and 1, the request body in mode 2, the playlist location in mode
     * 3, and in modes 4 and 5 "0" until a status entry from the server replaces it.
     */
    public Object param;
    /**
     * The Boolean flag in modes 0, 1 and 3, the list receiving MovieInfo in mode 2, and in modes 4
     * and 5 "" until a status entry's message replaces it.
     */
    public Serializable extra;

    /**
     * Mode 0: isLive TRUE filters every item from getGroupItems in memory; FALSE or null uses
     * searchGroupItems instead.
     */
    public MultiModeTask(Context context, Boolean isLive, String query, SearchResultsCallback listener) {
        this.mode = 0;
        this.results = new ArrayList();
        this.listener = listener;
        this.extra = isLive;
        this.param = query;
        this.source = new ActivitySession(context);
    }

    /**
     * Mode 1, the favorites counterpart of mode 0; the int argument only selects this overload and
     * its value is never read.
     */
    public MultiModeTask(Context context, Boolean isLive, String query, SearchResultsCallback listener, int unused) {
        this.mode = 1;
        this.results = new ArrayList();
        this.listener = listener;
        this.extra = isLive;
        this.param = query;
        this.source = new ActivitySession(context);
    }

    /**
     * Mode 3: isFile TRUE opens location as a content URI through the context's ContentResolver;
     * FALSE or null fetches it as an HTTP URL.
     */
    public MultiModeTask(Context context, Boolean isFile, String location, ChannelResultListener listener) {
        this.mode = 3;
        this.results = new ArrayList();
        this.source = context;
        this.listener = listener;
        this.extra = isFile;
        this.param = location;
    }

    /**
     * Mode 2: the request goes to the ApiClient's server URL, and extra starts as an empty list
     * for the MovieInfo.
     */
    public MultiModeTask(Context context, ActionHandler callback, MultipartBody params) {
        this.mode = 2;
        this.results = new ArrayList();
        this.extra = new ArrayList();
        this.listener = callback;
        this.param = params;
        this.source = new ApiClient(context);
    }

    /**
     * Mode 5: the body is posted to the fixed API endpoint and the reply is read as sign-in
     * devices.
     */
    public MultiModeTask(ActionHandler callback, MultipartBody params) {
        this.mode = 5;
        this.results = new ArrayList();
        this.param = "0";
        this.extra = "";
        this.listener = callback;
        this.source = params;
    }

    /**
     * Mode 4: the body is posted to the same endpoint and the reply is read as poster images.
     */
    public MultiModeTask(MovieDateCallback callback, MultipartBody params) {
        this.mode = 4;
        this.results = new ArrayList();
        this.param = "0";
        this.extra = "";
        this.listener = callback;
        this.source = params;
    }

    /**
     * Runs on the background thread. Modes 0, 1, 2, 4 and 5 start from "0" and set "1" only when
     * their whole try block completes; mode 3 returns its own value from inside the loop.
     */
    public final String runQuery() {
        int mode = this.mode;
        ArrayList items = this.results;
        String status = "0";
        int i = 0;
        // This local holds the source field, not the param field; this.param still holds the query
        // or request.
        Object param = this.source;

        switch (mode) {
                case 0:
                    /* Either filters all stored items by name or searches the storage, keeping at most twenty. */
                    try {
                        ArrayList groupItems = new ArrayList<>();
                        // The in-memory filter compares names and query in lower case.
                        if (Boolean.TRUE.equals((Boolean) this.extra)) {
                            ArrayList playlistItems = new ArrayList<>(((ActivitySession) param).getGroupItems());
                            for (int index = 0; index < playlistItems.size(); index++) {
                                GroupItem item = (GroupItem) playlistItems.get(index);
                                // A null item name or a null query throws here, leaving results
                                // empty and the status "0".
                                if (item.name.toLowerCase().contains(((String) this.param).toLowerCase())) {
                                    groupItems.add(item);
                                }
                            }
                        } else {
                            // Matching is then up to the storage search; only the cap of twenty
                            // applies afterwards.
                            groupItems.addAll(((ActivitySession) param).searchGroupItems((String) this.param));
                        }
                        // With 35 matches only the first 20, in the order found, are copied; with
                        // 7 matches all 7 are.
                        int limit = Math.min(20, groupItems.size());
                        while (i < limit) {
                            items.add((GroupItem) groupItems.get(i));
                            i++;
                        }
                        status = "1";
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return status;

                case 1:
                    try {
                        ArrayList favoriteItems = new ArrayList<>();
                        if (Boolean.TRUE.equals((Boolean) this.extra)) {
                            ArrayList favorites = new ArrayList<>(((ActivitySession) param).getFavoriteItems());
                            for (int index = 0; index < favorites.size(); index++) {
                                FavoriteItem favorite = (FavoriteItem) favorites.get(index);
                                // Null favorites are skipped rather than failing the whole search.
                                if (favorite != null && favorite.name.toLowerCase().contains(((String) this.param).toLowerCase())) {
                                    favoriteItems.add(favorite);
                                }
                            }
                        } else {
                            favoriteItems.addAll(((ActivitySession) param).searchFavoriteItems((String) this.param));
                        }
                        int limit = Math.min(20, favoriteItems.size());
                        while (i < limit) {
                            items.add((FavoriteItem) favoriteItems.get(i));
                            i++;
                        }
                        status = "1";
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return status;

                case 2:
                    /* Loads the movie info and movie data from the API. */
                    try {
                        // The reply must parse as a JSON object; any other body throws here and
                        // the mode returns "0" with no details.
                        String response = Utils.request(((ApiClient) source).getServerUrl(), (MultipartBody) this.param);
                        JSONObject root = new JSONObject(response);
                        String tmdbId;
                        String name;
                        String posterUrl;
                        String createdAt;
                        String runtime;
                        String youtubeTrailerUrl;
                        String director;
                        String cast;
                        String plot;
                        String genre;
                        String rating;
                        // Missing info keys become empty strings instead of failing; when info
                        // itself is absent no details are added and deliverResult builds a
                        // fallback.
                        if (root.has("info")) {
                            JSONObject info = root.getJSONObject("info");
                            tmdbId = info.has("tmdb_id") ? info.getString("tmdb_id") : "";
                            name = info.has("name") ? info.getString("name") : "";
                            posterUrl = info.has("movie_image") ? info.getString("movie_image") : "";
                            createdAt = info.has("release_date") ? info.getString("release_date") : "";
                            runtime = info.has("episode_run_time") ? info.getString("episode_run_time") : "";
                            youtubeTrailerUrl = info.has("youtube_trailer") ? info.getString("youtube_trailer") : "";
                            director = info.has("director") ? info.getString("director") : "";
                            cast = info.has("cast") ? info.getString("cast") : "";
                            plot = info.has("plot") ? info.getString("plot") : "";
                            genre = info.has("genre") ? info.getString("genre") : "";
                            rating = info.has("rating") ? info.getString("rating") : "";
                            MovieDetails details = new MovieDetails(tmdbId, name, posterUrl, createdAt, runtime, youtubeTrailerUrl, director, cast, plot, genre, rating);
                            items.add(details);
                        }
                        // Every movie_data key is required: a missing one throws, so the status
                        // stays "0" even though details may already be in results.
                        if (root.has("movie_data")) {
                            JSONObject data = root.getJSONObject("movie_data");
                            String streamId = data.getString("stream_id");
                            String movieName = data.getString("name");
                            String extension = data.getString("container_extension");
                            MovieInfo item = new MovieInfo(streamId, movieName, extension);
                            ((ArrayList) this.extra).add(item);
                        }
                        status = "1";
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return status;

                case 3:
                    /* Reads the M3U playlist from a content URI or downloads it over HTTP. */
                    try {
                        java.io.BufferedReader bufferedReader;
                        InputStream inputStream = null;
                        // TRUE reads a local document; every other value downloads from the
                        // network.
                        if (Boolean.TRUE.equals((Boolean) this.extra)) {
                            inputStream = ((Context) param).getContentResolver().openInputStream(Uri.parse((String) this.param));
                            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                        } else {
                            // NetworkSetup.init runs before each download client is built.
                            NetworkSetup.init();
                            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();

                            OkHttpClient httpClient = clientBuilder.build();

                            Request.Builder requestBuilder = new Request.Builder();
                            requestBuilder.url((String) this.param);
                            Request request = requestBuilder.build();

                            Call call = httpClient.newCall(request);
                            Response response = call.execute();
                            ResponseBody body = response.body();
                            // A response without a body ends the mode with "0" and no channels.
                            if (body == null) {
                                return "0";
                            }
                            bufferedReader = new BufferedReader(new InputStreamReader(body.source().inputStream()));
                        }
                        // Attributes from the latest #EXTINF line wait here until a URL line uses
                        // them; null means no entry is pending.
                        String tvgName = null;
                        String tvgLogo = null;
                        String groupTitle = null;
                        while (true) {
                            String line = bufferedReader.readLine();
                            if (line != null) {
                                // Only entries with duration -1 are read; other #EXTINF lines and
                                // other tags are skipped. The prefix is 10 characters and
                                // substring(11) also drops the character after it, so `#EXTINF:-1
                                // tvg-name="News" group-title="TV",News` gives tvgName "News",
                                // tvgLogo "" and groupTitle "TV". A line that is exactly the
                                // prefix throws and fails the load with "0".
                                if (line.startsWith("#EXTINF:-1")) {
                                    String infoLine = line.substring(11).trim();
                                    try {
                                        // The lazy group stops at the first closing quote; a
                                        // missing attribute gives "" so the entry is still kept.
                                        Matcher m = Pattern.compile("tvg-name=\"(.*?)\"").matcher(infoLine);
                                        tvgName = m.find() ? m.group(1) : "";
                                    } catch (Exception ex) {
                                        tvgName = "";
                                    }
                                    try {
                                        Matcher m = Pattern.compile("tvg-logo=\"(.*?)\"").matcher(infoLine);
                                        tvgLogo = m.find() ? m.group(1) : "";
                                    } catch (Exception ex) {
                                        tvgLogo = "";
                                    }
                                    try {
                                        Matcher m = Pattern.compile("group-title=\"(.*?)\"").matcher(infoLine);
                                        groupTitle = m.find() ? m.group(1) : "";
                                    } catch (Exception ex) {
                                        groupTitle = "";
                                    }
                                } else if ((line.startsWith("http") || line.startsWith("https")) && tvgName != null && tvgLogo != null && groupTitle != null) {
                                    GroupItem channelItem = new GroupItem(tvgName, line, tvgLogo, groupTitle);
                                    items.add(channelItem);
                                    tvgName = null;
                                    tvgLogo = null;
                                    groupTitle = null;
                                }
                            } else {
                                // At end of input the content stream is closed when one was
                                // opened, then the reader; "1" is returned even when no channel
                                // was found.
                                if (inputStream != null) {
                                    inputStream.close();
                                }
                                bufferedReader.close();
                                return "1";
                            }
                        }
                    } catch (Exception e) {
                        // Any failure, including one while reading, returns "0" with the channels
                        // parsed so far left in results.
                        e.printStackTrace();
                        return "0";
                    }

                case 4:
                    /* Loads the poster images; a "success" entry carries the server's status and message. */
                    try {
                        String apiUrl = "https://app.service.example:2087/api.php";
                        String responseText = Utils.request(apiUrl, (MultipartBody) source);
                        // The reply must be an object whose named array mixes status entries and
                        // item entries; a missing key fails the whole mode.
                        JSONArray array = new JSONObject(responseText).getJSONArray("NEMOSOFTS_APP");
                        for (int index = 0; index < array.length(); index++) {
                            JSONObject object = array.getJSONObject(index);

                            if (object.has("success")) {
                                // If several status entries arrive, the last one's values remain
                                // in param and extra.
                                this.param = object.getString("success");
                                this.extra = object.getString("MSG");
                            } else {
                                // An entry without poster_image throws, so the status stays "0"
                                // while earlier posters stay in results.
                                String posterImage = object.getString("poster_image");
                                PosterItem posterItem = new PosterItem(posterImage);
                                items.add(posterItem);
                            }
                        }
                        status = "1";
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return status;

                default:
                    try {
                        String apiUrl = "https://app.service.example:2087/api.php";
                        String responseText = Utils.request(apiUrl, (MultipartBody) source);
                        JSONArray array = new JSONObject(responseText).getJSONArray("NEMOSOFTS_APP");
                        for (int index = 0; index < array.length(); index++) {
                            JSONObject object = array.getJSONObject(index);
                            if (object.has("success")) {
                                String success = object.getString("success");
                                this.param = success;
                                String message = object.getString("MSG");
                                this.extra = message;
                            } else {
                                // Each of these six keys must be present, since getString throws
                                // on a missing key and the mode then returns "0".
                                String id = object.getString("id");
                                String user_type = object.getString("user_type");
                                String user_name = object.getString("user_name");
                                String user_password = object.getString("user_password");
                                String dns_base = object.getString("dns_base");
                                String device_id = object.getString("device_id");
                                SignInDevice signInDevice = new SignInDevice(user_type, user_name, user_password, dns_base);
                                items.add(signInDevice);
                            }
                        }
                        status = "1";
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return status;
            }
        }

    /**
     * Runs on the main thread through onPostExecute and dispatches on mode; every branch ends with
     * the base onPostExecute.
     */
    public final void deliverResult(String status) {
        ArrayList items = this.results;
        int mode = this.mode;
        switch (mode) {
            case 0: {
                MovieResultListener movieResultListener = (MovieResultListener) this.listener;
                movieResultListener.onEnd(status, items);
                super.onPostExecute(status);
                break;
            }
            case 1: {
                ResultsEmptyListener resultsEmptyListener = (ResultsEmptyListener) this.listener;
                resultsEmptyListener.onEnd(status, items);
                super.onPostExecute(status);
                break;
            }
            case 2: {
                ActionHandler handler = (ActionHandler) this.listener;
                ArrayList data = (ArrayList) this.extra;
                // When the details activity is finishing, none of its views are touched.
                if (((DetailsMovieActivity) handler.target).isFinishing()) {
                    super.onPostExecute(status);
                    break;
                }
                if (status.equals("1")) {
                    // Only the first details object is used.
                    if (!items.isEmpty()) {
                        ((DetailsMovieActivity) handler.target).movieDetails = (MovieDetails) items.get(0);
                    } else {
                        // Fallback details reuse the activity's stream name, icon and rating, with
                        // "N/A" texts and runtime "0", so the rest of this branch can fill every
                        // view.
                        DetailsMovieActivity activity = ((DetailsMovieActivity) handler.target);
                        ((DetailsMovieActivity) handler.target).movieDetails = new MovieDetails("", activity.streamName, activity.streamIcon, "N/A", "0", "", "N/A", "N/A", "N/A", "N/A", activity.streamRating);
                    }
                    // The list holds a MovieInfo only when the reply carried movie_data.
                    if (!data.isEmpty()) {
                        ((DetailsMovieActivity) handler.target).downloadItem = (MovieInfo) data.get(0);

                    }
                    ((DetailsMovieActivity) handler.target).detailsLayout.setVisibility(View.VISIBLE);
                    DetailsMovieActivity.hideLoader((DetailsMovieActivity) handler.target);

                    DetailsMovieActivity activity = (DetailsMovieActivity) handler.target;
                    if (activity.downloadItem != null) {
                        // isDownloaded is checked for the stream id and a file name built from the
                        // container extension; FALSE picks one icon, while TRUE or null picks the
                        // other.
                        if (Boolean.FALSE.equals(activity.favoriteStore.isDownloaded(activity.streamId, Utils.buildFileName(activity.downloadItem.extension)))) {
                            activity.downloadIcon.setImageResource(2131231193);
                        }
                        else {
                            activity.downloadIcon.setImageResource(2131231094);
                        }
                    } else {
                        // Without movie_data the download view is hidden.
                        activity.findViewById(2131362259).setVisibility(View.GONE);
                    }
                    DetailsMovieActivity detailsActivity = (DetailsMovieActivity) handler.target;
                    // The download view is also hidden when downloads are disabled or the
                    // ui_download preference, default true, is false.
                    if (!detailsActivity.prefs.isDownloadEnabled() || !((SharedPreferences) detailsActivity.prefs.context).getBoolean("ui_download", true)) {
                        ((DetailsMovieActivity) handler.target).findViewById(2131362259).setVisibility(View.GONE);
                    }

                    ((DetailsMovieActivity) handler.target).refreshDownloadProgress();

                    Picasso imageLoader = Picasso.get();
                    // Picasso rejects an empty path, so an empty poster URL is swapped for the
                    // literal "null" and the placeholder stays in the view.
                    RequestCreator backdropRequest = imageLoader.load(((DetailsMovieActivity) handler.target).movieDetails.posterUrl.isEmpty() ? "null" : ((DetailsMovieActivity) handler.target).movieDetails.posterUrl);
                    backdropRequest.placeholder(2131231208);
                    backdropRequest.into(((DetailsMovieActivity) handler.target).backdropView, null);
                    // The rating string sets the five star views.
                    Utils.setRatingStars(((DetailsMovieActivity) handler.target).movieDetails.rating, ((DetailsMovieActivity) handler.target).starView1, ((DetailsMovieActivity) handler.target).starView2, ((DetailsMovieActivity) handler.target).starView3, ((DetailsMovieActivity) handler.target).starView4, ((DetailsMovieActivity) handler.target).starView5);

                    ((DetailsMovieActivity) handler.target).favoriteButton.setImageResource(Boolean.TRUE.equals(((DetailsMovieActivity) handler.target).favoriteStore.isFavorite("fav_movie", ((DetailsMovieActivity) handler.target).streamId)) ? 2131231109 : 2131231110);
                    ((DetailsMovieActivity) handler.target).titleView.setText(((DetailsMovieActivity) handler.target).movieDetails.name);
                    ((DetailsMovieActivity) handler.target).plotView.setText((!((DetailsMovieActivity) handler.target).movieDetails.director.isEmpty() && !((DetailsMovieActivity) handler.target).movieDetails.director.equals("null")) ? ((DetailsMovieActivity) handler.target).movieDetails.director : "N/A");
                    ((DetailsMovieActivity) handler.target).castView.setText(((DetailsMovieActivity) handler.target).movieDetails.releaseDate);
                    ((DetailsMovieActivity) handler.target).releaseView.setText(((DetailsMovieActivity) handler.target).movieDetails.genre);
                    ((DetailsMovieActivity) handler.target).ratingView.setText(((DetailsMovieActivity) handler.target).movieDetails.cast);

                    /* The runtime is given in minutes and shown as hours and minutes. */
                    String runtimeText = "0";
                    String episode_run_time = ((DetailsMovieActivity) handler.target).movieDetails.runtime;
                    try {
                        if (!episode_run_time.isEmpty()) {
                            // "135" gives formatRuntime(2, 15), 2 hours and 15 minutes; the
                            // fallback's "0" gives formatRuntime(0, 0), and a non-numeric value is
                            // logged while the text stays "0".
                            int minutes = Integer.parseInt(episode_run_time);
                            runtimeText = Utils.formatRuntime(minutes / 60, minutes % 60);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    ((DetailsMovieActivity) handler.target).genreView.setText(runtimeText);
                    ((DetailsMovieActivity) handler.target).durationView.setText(((DetailsMovieActivity) handler.target).movieDetails.plot);

                    ((DetailsMovieActivity) handler.target).findViewById(2131362269).setVisibility(((DetailsMovieActivity) handler.target).movieDetails.youtubeTrailer.isEmpty() ? View.GONE : View.VISIBLE);
                    ((DetailsMovieActivity) handler.target).findViewById(2131362259).setOnClickListener(new DetailsMovieClickListener((DetailsMovieActivity) handler.target, 6));



                    ImageView posterImageView = ((DetailsMovieActivity) handler.target).findViewById(2131362156);
                    DetailsMovieActivity activity2 = (DetailsMovieActivity) handler.target;
                    String posterUrl = ((DetailsMovieActivity) handler.target).movieDetails.posterUrl;
                    // A null or empty poster URL shows the activity's default image without any
                    // request.
                    if (posterUrl != null && !posterUrl.isEmpty()) {
                        try {
                            BlurImageCallback callback = new BlurImageCallback((DetailsMovieActivity) handler.target, posterImageView, 0);
                            // Picasso keeps targets only weakly, so the view's tag holds the
                            // callback until the image arrives.
                            posterImageView.setTag(callback);
                            RequestCreator request = Picasso.get().load(!activity2.movieDetails.posterUrl.isEmpty() ? activity2.movieDetails.posterUrl : "null");
                            request.placeholder(activity2.imageResId);
                            request.into(callback);
                        } catch (Exception e) {
                            e.printStackTrace();
                            posterImageView.setImageResource(activity2.imageResId);
                        }
                    } else {
                        posterImageView.setImageResource(activity2.imageResId);
                    }


                    DetailsMovieActivity activity3 = (DetailsMovieActivity) handler.target;
                    String tmdbId = ((DetailsMovieActivity) handler.target).movieDetails.tmdbId;
                    boolean showCast = ((SharedPreferences) activity3.prefs.context).getBoolean("ui_cast", true);
                    // The cast section needs the ui_cast preference (default true) and a non-empty
                    // tmdbId; otherwise its three views are hidden.
                    if (!showCast || tmdbId.isEmpty()) {
                        ((DetailsMovieActivity) handler.target).findViewById(2131362707).setVisibility(View.GONE);
                        ((DetailsMovieActivity) handler.target).findViewById(2131362495).setVisibility(View.GONE);
                        ((DetailsMovieActivity) handler.target).findViewById(2131362416).setVisibility(View.GONE);
                    } else {
                        ArrayList cast = new ArrayList<>();
                        // Cast is loaded by a separate task that receives the tmdbId and an empty
                        // list.
                        new CastLoadTask((DetailsMovieActivity) handler.target, tmdbId, cast).execute(new String[0]);

                    }
                } else {
                    DetailsMovieActivity movieActivity = (DetailsMovieActivity) handler.target;
                    // With retryCount at 1, two failures show "2/3" and "3/3" and reload each
                    // time; a third failure resets the count to 1, shows an error string and hides
                    // the loader.
                    if (movieActivity.retryCount < 3) {
                        ((DetailsMovieActivity) handler.target).retryCount++;
                        Toast.makeText((DetailsMovieActivity) handler.target, "Server Error - " + String.valueOf(((DetailsMovieActivity) handler.target).retryCount) + "/3", Toast.LENGTH_SHORT).show();
                        ((DetailsMovieActivity) handler.target).loadVodInfo();
                    } else {
                        ((DetailsMovieActivity) handler.target).retryCount = 1;
                        com.norronex.dana.util.Dialogs.toast((DetailsMovieActivity) handler.target, ((DetailsMovieActivity) handler.target).getString(2131886205), Toast.LENGTH_SHORT);
                        DetailsMovieActivity.hideLoader((DetailsMovieActivity) handler.target);
                    }
                }
                super.onPostExecute(status);
                break;
            }
            case 3: {
                ChannelResultListener channelResultListener = (ChannelResultListener) this.listener;
                // Channels are passed even with status "0", so the listener may receive a partial
                // playlist.
                channelResultListener.onLoginResult(status, items);
                super.onPostExecute(status);
                break;
            }
            case 4: {
                MovieUIActivity activity = ((MovieDateCallback) this.listener).activity;

                // The loading view is hidden even when the activity is finishing.
                activity.findViewById(2131362413).setVisibility(View.GONE);
                // Posters change only while the activity is alive.
                if (!activity.isFinishing()) {
                    // A failed or empty reply leaves the current posters unchanged.
                    if (status.equals("1") && !items.isEmpty()) {
                        // AppConfig.posters is a static list whose contents are replaced in place,
                        // so every holder of that same list sees the new posters.
                        ArrayList arrayList = AppConfig.posters;
                        if (!arrayList.isEmpty()) {
                            arrayList.clear();
                        }
                        arrayList.addAll(items);
                        // The next poster change is scheduled after 20000 ms (20 seconds), and the
                        // first poster is shown at once.
                        activity.posterHandler.postDelayed(activity.posterRunnable, 20000L);
                        activity.showNextPoster();
                    }
                }
                super.onPostExecute(status);
                break;
            }
            default: {
                ActionHandler handler = (ActionHandler) this.listener;
                // A finishing sign-in activity is left untouched.
                if (((SignInDeviceActivity) handler.target).isFinishing()) {
                    super.onPostExecute(status);
                    break;
                }
                if (status.equals("1")) {
                    if (!items.isEmpty()) {
                        ((SignInDeviceActivity) handler.target).devices.addAll(items);
                        SignInDeviceActivity activity = ((SignInDeviceActivity) handler.target);
                        activity.deviceList.setAdapter(new MediaListAdapter(activity, activity.devices, new PlaylistController(22, activity)));
                        SignInDeviceActivity activity2 = (SignInDeviceActivity) handler.target;
                        // On a TV box the list takes focus.
                        if (Utils.isTvBox(activity2)) {
                            activity2.deviceList.requestFocus();
                        }
                        ((SignInDeviceActivity) handler.target).updateEmptyState();
                    } else {
                        SignInDeviceActivity activity = ((SignInDeviceActivity) handler.target);
                        // An empty success and a failure show different messages; updateEmptyState
                        // runs in all three outcomes.
                        com.norronex.dana.util.Dialogs.toast(activity, activity.getString(2131886199), Toast.LENGTH_SHORT);
                        ((SignInDeviceActivity) handler.target).updateEmptyState();
                    }
                } else {
                    SignInDeviceActivity activity = ((SignInDeviceActivity) handler.target);
                    com.norronex.dana.util.Dialogs.toast(activity, activity.getString(2131886205), Toast.LENGTH_SHORT);
                    ((SignInDeviceActivity) handler.target).updateEmptyState();
                }
                super.onPostExecute(status);
                break;
            }
        }
    }

    @Override
    public final Object doInBackground(String[] params) {
        // Every mode calls the same runQuery, which dispatches on mode itself; params are not
        // used.
        switch (this.mode) {
            case 0: {
                return runQuery();
            }
            case 1: {
                return runQuery();
            }
            case 2: {
                return runQuery();
            }
            case 3: {
                return runQuery();
            }
            case 4: {
                return runQuery();
            }
            default: {
                return runQuery();
            }
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        // runQuery always returns a String, so every case casts and delegates to deliverResult.
        switch (this.mode) {
            case 0: {
                String status = (String) result;
                deliverResult(status);
                break;
            }
            case 1: {
                String status = (String) result;
                deliverResult(status);
                break;
            }
            case 2: {
                String status = (String) result;
                deliverResult(status);
                break;
            }
            case 3: {
                String status = (String) result;
                deliverResult(status);
                break;
            }
            case 4: {
                String status = (String) result;
                deliverResult(status);
                break;
            }
            default: {
                String status = (String) result;
                deliverResult(status);
                break;
            }
        }
    }

    @Override
    public final void onPreExecute() {
        // Runs on the main thread before doInBackground, with the callback matching each mode's
        // listener type.
        switch (this.mode) {
            case 0:
                MovieResultListener movieResultListener = (MovieResultListener) this.listener;
                movieResultListener.onStart();
                super.onPreExecute();
                break;
            case 1:
                ResultsEmptyListener resultsEmptyListener = (ResultsEmptyListener) this.listener;
                resultsEmptyListener.onStart();
                super.onPreExecute();
                break;
            case 2:
                ((ActionHandler) this.listener).refreshView();
                super.onPreExecute();
                break;
            case 3:
                ChannelResultListener channelResultListener = (ChannelResultListener) this.listener;
                channelResultListener.refreshView();
                super.onPreExecute();
                break;
            case 4:
                ((MovieDateCallback) this.listener).onStart();
                super.onPreExecute();
                break;
            default:
                ((ActionHandler) this.listener).refreshView();
                super.onPreExecute();
                break;
        }
    }
}
