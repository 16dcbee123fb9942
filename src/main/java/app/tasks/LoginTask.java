/*
 * Runs one login check as an AsyncTask, which may be executed only once. onPreExecute tells the
 * listener the check is starting. doInBackground then makes the blocking POST and copies the
 * parsed account into this object's fields. Finally onPostExecute, on the UI thread, hands those
 * fields to whichever listener type was given, so the fields are the state the two phases share.
 */
package app.tasks;

import android.os.AsyncTask;

import com.norronex.dana.activity.SplashActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import okhttp3.RequestBody;
import app.interfaces.LoginResultListener;
import app.listeners.SplashRef;
import app.session.ApiClient;
import app.util.Utils;
import callbacks.SignInListener;
import listeners.AccountListener;
import listeners.UserInfoListener;

/**
 * Checks an account against an Xtream-Codes-style server: posts the user name and password to
 * the server's player_api.php and hands the account back to the listener given, in the order
 * ApiClient.setLoginDetails stores it (user_info, then allowed_output_formats, then server_info).
 * The result code is "1" when the server authorises the account, "0" otherwise. A SplashRef
 * listener (the autologin of the splash) stores the account and opens the home screen, or goes
 * on to choosing a sign-in when the account is refused.
 */
public class LoginTask extends AsyncTask<String, Void, String> {
    /**
     * Held as Object, so instanceof checks on its runtime type choose the callbacks. The public
     * constructors accept only the five supported types.
     */
    public final Object listener;
    public final String serverUrl;
    public final RequestBody body;

    /**
     * Every text field starts as "", so a failed or partial parse passes empty strings rather than
     * null.
     */
    public String username = "", password = "", message = "", status = "", expDate = "", isTrial = "",
            activeCons = "", createdAt = "", maxConnections = "", formats = "", version = "",
            url = "", port = "", httpsPort = "", protocol = "", rtmpPort = "", timeNow = "", timezone = "";
    /**
     * auth stays 0 unless the server sends one, which yields the "0" result.
     */
    public int auth = 0, revision = 0, timestampNow = 0;
    public boolean xui = false;

    public LoginTask(SignInListener listener, String serverUrl, RequestBody body) {
        this((Object) listener, serverUrl, body);
    }

    public LoginTask(LoginResultListener listener, String serverUrl, RequestBody body) {
        this((Object) listener, serverUrl, body);
    }

    public LoginTask(AccountListener listener, String serverUrl, RequestBody body) {
        this((Object) listener, serverUrl, body);
    }

    public LoginTask(UserInfoListener listener, String serverUrl, RequestBody body) {
        this((Object) listener, serverUrl, body);
    }

    public LoginTask(SplashRef listener, String serverUrl, RequestBody body) {
        this((Object) listener, serverUrl, body);
    }

    private LoginTask(Object listener, String serverUrl, RequestBody body) {
        this.listener = listener;
        this.serverUrl = serverUrl;
        this.body = body;
    }

    @Override
    public final void onPreExecute() {
        // A SplashRef listener matches none of these branches and gets no start call.
        if (listener instanceof SignInListener) {
            ((SignInListener) listener).refreshView();
        } else if (listener instanceof LoginResultListener) {
            ((LoginResultListener) listener).refreshView();
        } else if (listener instanceof AccountListener) {
            ((AccountListener) listener).onStart();
        } else if (listener instanceof UserInfoListener) {
            ((UserInfoListener) listener).onStart();
        }
        super.onPreExecute();
    }

    @Override
    public final String doInBackground(String... params) {
        try {
            String base = serverUrl.trim();
            while (base.endsWith("/")) {
                base = base.substring(0, base.length() - 1);
            }
            // Utils.request returns "" on failure, and parsing "" throws, so a network error ends
            // in the catch and the result "0".
            JSONObject root = new JSONObject(Utils.request(base + "/player_api.php", body));
            // A missing user_info also throws and gives "0", whereas server_info below is
            // optional.
            JSONObject user = root.getJSONObject("user_info");
            username = text(user, "username");
            password = text(user, "password");
            message = text(user, "message");
            auth = user.optInt("auth", 0);
            status = text(user, "status");
            expDate = text(user, "exp_date");
            isTrial = text(user, "is_trial");
            activeCons = text(user, "active_cons");
            createdAt = text(user, "created_at");
            maxConnections = text(user, "max_connections");
            // A missing format list leaves formats as "". For example, ["m3u8","ts"] becomes
            // "m3u8,ts".
            JSONArray allowed = user.optJSONArray("allowed_output_formats");
            if (allowed != null) {
                StringBuilder joined = new StringBuilder();
                for (int i = 0; i < allowed.length(); i++) {
                    joined.append(i == 0 ? "" : ",").append(allowed.getString(i));
                }
                formats = joined.toString();
            }
            JSONObject server = root.optJSONObject("server_info");
            if (server != null) {
                xui = server.optBoolean("xui", false);
                version = text(server, "version");
                revision = server.optInt("revision", 0);
                url = text(server, "url");
                port = text(server, "port");
                httpsPort = text(server, "https_port");
                protocol = text(server, "server_protocol");
                rtmpPort = text(server, "rtmp_port");
                timestampNow = server.optInt("timestamp_now", 0);
                timeNow = text(server, "time_now");
                timezone = text(server, "timezone");
            }
            // Only an auth of exactly 1 counts as authorised. Any other value, including a missing
            // one, gives "0".
            return auth == 1 ? "1" : "0";
        } catch (Exception e) {
            e.printStackTrace();
            // Fields parsed before the failure keep their values and are still passed to the
            // listener.
            return "0";
        }
    }

    private static String text(JSONObject object, String key) {
        // A JSON null or a missing key becomes "" instead of the text "null".
        return object.isNull(key) ? "" : object.optString(key, "");
    }

    @Override
    public final void onPostExecute(String result) {
        if (listener instanceof SignInListener) {
            ((SignInListener) listener).onSignInResult(result, username, password, message, auth, status, expDate, isTrial,
                    activeCons, createdAt, maxConnections, formats, xui, version, revision, url, port, httpsPort,
                    protocol, rtmpPort, timestampNow, timeNow, timezone);
        } else if (listener instanceof LoginResultListener) {
            ((LoginResultListener) listener).onLoginResult(result, username, password, message, auth, status, expDate, isTrial,
                    activeCons, createdAt, maxConnections, formats, xui, version, revision, url, port, httpsPort,
                    protocol, rtmpPort, timestampNow, timeNow, timezone);
        } else if (listener instanceof AccountListener) {
            // saveAccount stores the account, so only an account the server accepted is handed on.
            if (result.equals("1")) {
                ((AccountListener) listener).saveAccount(result, username, password, message, auth, status, expDate,
                        isTrial, activeCons, createdAt, maxConnections, formats, xui, version, revision, url, port,
                        httpsPort, protocol, rtmpPort, timestampNow, timeNow, timezone);
            }
        } else if (listener instanceof UserInfoListener) {
            ((UserInfoListener) listener).saveAccount(result, username, password, message, auth, status, expDate, isTrial,
                    activeCons, createdAt, maxConnections, formats, xui, version, revision, url, port, httpsPort,
                    protocol, rtmpPort, timestampNow, timeNow, timezone);
        } else {
            // Only a SplashRef can reach this branch, since the other four types are caught above.
            SplashActivity activity = ((SplashRef) listener).activity;
            // A splash screen that is already closing is left alone, so no screen opens on top of
            // it.
            if (activity.isFinishing()) {
                return;
            }
            if (result.equals("1")) {
                // The account is stored before goHome, which opens the home screen and finishes
                // the splash.
                new ApiClient(activity).setLoginDetails(username, password, message, auth, status, expDate, isTrial,
                        activeCons, createdAt, maxConnections, xui, version, revision, url, port, httpsPort,
                        protocol, rtmpPort, timestampNow, timeNow, timezone);
                Utils.goHome(activity);
            } else {
                SplashActivity.openNext(activity);
            }
        }
    }
}
