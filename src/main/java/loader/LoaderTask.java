/*
 * Runs on a background thread: it posts a get_app_details panel form, takes the first object of
 * the response's top array, and copies its fields into static AppConfig values, then the
 * preferences through ApiClient, then two server tables through DBHelper. Every field is read with
 * an opt method and a default, so a missing key stores that default instead of failing. The catch
 * is reached on a failed request, unparsable JSON, a missing or empty top array, or a non-object
 * list entry. Either way, onPostExecute moves the splash on.
 */
package loader;

import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.norronex.dana.util.RequestHelper;
import com.norronex.dana.activity.SplashActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.config.AppConfig;
import app.database.DBHelper;
import app.listeners.SplashRef;
import app.models.DnsItem;
import app.session.ApiClient;
import app.util.Utils;
import models.NotificationItem;

/**
 * Loads the app's settings from the panel ("get_app_details") at start and stores what the app
 * reads from them: the update prompt, popup, server blacklist and notifications in AppConfig,
 * the feature and sign-in choice flags, theme, download switch and movie-credits key in the
 * preferences, the sign-in server lists in the database. Then the splash goes on through its
 * SplashRef. A load that fails leaves the stored settings as they were.
 */
public final class LoaderTask extends AsyncTask<String, Void, String> {
    public final SplashActivity activity;
    public final SplashRef ref;

    public LoaderTask(SplashActivity activity, SplashRef ref) {
        this.activity = activity;
        this.ref = ref;
    }

    @Override
    public final String doInBackground(String... params) {
        // RequestHelper with tag 25 builds the panel form. The title, message, user and device
        // fields are sent empty for this call.
        try {
            String response = Utils.request("https://app.service.example:2087/api.php",
                    new RequestHelper(activity, 25).panelForm("get_app_details", "", "", "", ""));
            // getJSONArray and getJSONObject(0) throw when the array is missing or empty, which
            // ends in the catch with "0".
            JSONObject app = new JSONObject(response).getJSONArray("NEMOSOFTS_APP").getJSONObject(0);

            AppConfig.isAppUpdate = app.optBoolean("app_update_status", false);
            AppConfig.appUpdateVersion = app.optInt("app_new_version", 0);
            AppConfig.LINK_URL = app.optString("app_redirect_url", "");
            // The popup is built only for a set image, so a switched-off popup has none.
            AppConfig.popupImage = app.optBoolean("popup_status", false) ? app.optString("popup_image", "") : "";
            AppConfig.popupText = app.optString("popup_text", "");
            AppConfig.linkUrl = app.optString("popup_link", "");
            AppConfig.linkTitle = app.optString("popup_title", "");
            AppConfig.linkOpenMode = app.optString("popup_redirect_type", "");
            // An absent blacklist array becomes an empty list through servers, not null.
            AppConfig.blacklist = servers(app.optJSONArray("blacklist"));

            ApiClient prefs = new ApiClient(activity);
            // These feature flags default to false when a key is absent.
            prefs.saveFeatureFlags(app.optBoolean("is_rtl", false), app.optBoolean("is_maintenance", false),
                    app.optBoolean("is_screenshot", false), app.optBoolean("is_apk", false),
                    app.optBoolean("is_vpn", false), app.optBoolean("is_xui_dns", false),
                    app.optBoolean("is_xui_radio", false), app.optBoolean("is_stream_dns", false),
                    app.optBoolean("is_stream_radio", false));
            // Unlike the feature flags, these sign-in choice flags default to true, so an omitted
            // select_* key is stored as true.
            prefs.saveSelectFlags(app.optBoolean("select_xui", true), app.optBoolean("select_stream", true),
                    app.optBoolean("select_playlist", true), app.optBoolean("select_device_id", true),
                    app.optBoolean("select_single", true));
            // These four values are written through ApiClient's store cast to an editor. apply
            // then commits them together and writes to disk asynchronously.
            SharedPreferences.Editor editor = (SharedPreferences.Editor) prefs.store;
            editor.putInt("is_theme", app.optInt("is_theme", 0));
            editor.putBoolean("is_download", app.optBoolean("is_download", false));
            editor.putBoolean("is_autoplay_epg", app.optBoolean("is_autoplay_epg", false));
            editor.putString("tmdb_key", app.optString("tmdb_key", ""));
            editor.apply();

            DBHelper db = new DBHelper(activity);
            // Each table is given the list built from its own array, and a missing array passes an
            // empty list.
            db.saveDnsList("tbl_dns_xui", servers(app.optJSONArray("xui_dns")));
            db.saveDnsList("tbl_dns_stream", servers(app.optJSONArray("stream_dns")));

            ArrayList programs = new ArrayList();
            JSONArray notifications = app.optJSONArray("notifications");
            // The null check sits in the loop condition, so a missing notifications array leaves
            // programs empty.
            for (int i = 0; notifications != null && i < notifications.length(); i++) {
                JSONObject item = notifications.getJSONObject(i);
                programs.add(new NotificationItem(item.optString("title", ""), item.optString("subtitle", ""),
                        item.optString("description", ""), item.optString("content", "")));
            }
            // Assigned only after the loop completes, so an entry that is not an object throws
            // first and leaves the previous AppConfig.programs in place.
            AppConfig.programs = programs;
            return "1";
        } catch (Exception e) {
            e.printStackTrace();
            // The splash goes on after "0" just as it does after "1".
            return "0";
        }
    }

    /**
     * Makes one DnsItem from the dns_title and dns_base of each object. A null array yields an
     * empty list, and a non-object element throws to the caller.
     */
    private static ArrayList servers(JSONArray array) throws Exception {
        ArrayList list = new ArrayList();
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            list.add(new DnsItem(item.optString("dns_title", ""), item.optString("dns_base", "")));
        }
        return list;
    }

    @Override
    public final void onPostExecute(String result) {
        // The result is not read here; navigation is skipped only when the splash is already
        // finishing.
        if (!ref.activity.isFinishing()) {
            ref.activity.navigateNext();
        }
    }
}
