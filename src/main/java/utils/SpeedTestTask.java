package utils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;

import com.norronex.dana.util.RequestHelper;

import java.util.ArrayList;
import java.util.Locale;

import app.listeners.ActionHandler;
import app.session.ApiClient;
import app.util.Utils;

/**
 * Times a download from the account's server (its account answer) and hands the speed to the
 * handler (ActionHandler case 8): "1" with the speed as text, or "0" when nothing came back.
 */
public final class SpeedTestTask extends AsyncTask<String, Void, String> {
    public final ActionHandler handler;
    public String speed = "";

    public SpeedTestTask(ActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onPreExecute() {
        handler.refreshView();
    }

    @Override
    public String doInBackground(String... params) {
        ApiClient prefs = new ApiClient((Context) handler.target);
        long start = SystemClock.elapsedRealtime();
        String body = Utils.request(prefs.getServerUrl(), RequestHelper.accountForm(prefs.getUsername(), prefs.getPassword()));
        long millis = Math.max(1L, SystemClock.elapsedRealtime() - start);
        if (body.isEmpty()) {
            return "0";
        }
        // bytes * 8 / ms is kilobits per second
        double kbps = body.getBytes().length * 8d / millis;
        speed = kbps >= 1000 ? String.format(Locale.US, "%.2f Mbps", kbps / 1000) : String.format(Locale.US, "%.0f Kbps", kbps);
        return "1";
    }

    @Override
    public void onPostExecute(String result) {
        ArrayList list = new ArrayList();
        list.add(speed);
        handler.onLoginResult(result, list);
    }
}
