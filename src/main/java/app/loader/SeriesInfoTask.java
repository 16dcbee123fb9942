/*
 * Runs on a background thread and fills info, seasons and episodes, then onPostExecute hands the
 * whole task to DetailsSeriesActivity.showInfo on the main thread. AsyncTask calls onPreExecute
 * first, then doInBackground, then onPostExecute, so showInfo reads the fields only after the
 * parsing has finished. On failure the lists may already hold rows parsed before the error.
 */
package app.loader;

import android.os.AsyncTask;

import com.norronex.dana.util.RequestHelper;
import com.norronex.dana.activity.DetailsSeriesActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.listeners.ActionHandler;
import app.models.EpisodeItem;
import app.models.SeasonItem;
import app.util.Utils;

/**
 * Loads one series from the server (get_series_info) for the series details screen: its info,
 * its seasons and each season's episodes. The result is "1" when the server answered with the
 * series, "0" otherwise; ActionHandler 2 shows the loading state meanwhile.
 */
public final class SeriesInfoTask extends AsyncTask<String, Void, String> {
    public final DetailsSeriesActivity activity;
    public JSONObject info = new JSONObject();
    public final ArrayList seasons = new ArrayList();
    /** Episodes by season number. */
    public final HashMap<String, ArrayList> episodes = new HashMap<>();

    public SeriesInfoTask(DetailsSeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPreExecute() {
        new ActionHandler(2, activity).refreshView();
    }

    @Override
    public final String doInBackground(String... params) {
        try {
            // The request sends series_id with the stored server URL, username and password. Any
            // network or JSON error goes to the catch and yields "0".
            String response = Utils.request(activity.prefs.getServerUrl(), RequestHelper.itemForm("get_series_info", "series_id",
                    activity.seriesId, activity.prefs.getUsername(), activity.prefs.getPassword()));
            JSONObject root = new JSONObject(response);
            // getJSONObject throws when "info" is missing or is not an object, so such a response
            // counts as a failure.
            info = root.getJSONObject("info");
            JSONArray seasonRows = root.optJSONArray("seasons");
            // A missing "seasons" array leaves the list empty without failing. A season without
            // season_number throws and ends the whole parse.
            for (int i = 0; seasonRows != null && i < seasonRows.length(); i++) {
                JSONObject season = seasonRows.getJSONObject(i);
                seasons.add(new SeasonItem(season.getString("season_number"), season.optString("name")));
            }
            JSONObject bySeason = root.optJSONObject("episodes");
            // The empty iterator lets a response without "episodes" finish normally, and bySeason
            // is read only inside the loop, so a null is never dereferenced.
            Iterator<String> keys = bySeason == null ? new ArrayList<String>().iterator() : bySeason.keys();
            while (keys.hasNext()) {
                String number = keys.next();
                JSONArray rows = bySeason.getJSONArray(number);
                ArrayList list = new ArrayList();
                for (int i = 0; i < rows.length(); i++) {
                    JSONObject row = rows.getJSONObject(i);
                    JSONObject episodeInfo = row.optJSONObject("info");
                    if (episodeInfo == null) {
                        episodeInfo = new JSONObject();
                    }
                    // container_extension falls back to "mp4". Missing info fields become empty
                    // strings through optString, and views is always "0".
                    list.add(new EpisodeItem(row.getString("id"), row.optString("title"),
                            row.optString("container_extension", "mp4"), episodeInfo.optString("movie_image"),
                            episodeInfo.optString("rating"), "0",
                            episodeInfo.optString("plot")));
                }
                // Keys are season numbers as text, so the rows under "1" are stored as
                // episodes.get("1").
                episodes.put(number, list);
            }
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            return "0";
        }
    }

    @Override
    public final void onPostExecute(String result) {
        // No result is delivered to a screen that is already closing.
        if (!activity.isFinishing()) {
            activity.showInfo(result, this);
        }
    }
}
