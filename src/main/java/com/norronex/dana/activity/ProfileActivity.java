/*
 * Shows the signed-in account's details as read from its stored preferences, each formatted into a
 * string resource and set on its TextView. Expiry and creation values go through date, which turns
 * epoch seconds into a yyyy-MM-dd day and returns any other text unchanged.
 */
package com.norronex.dana.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;
import android.content.pm.ActivityInfo;

import com.norronex.dana.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.core.BaseActivity;
import app.session.ApiClient;
import app.util.Utils;
import app.window.WindowHelper;

/**
 * The signed-in account as stored at sign-in: user, server, status, expiry, trial, connections
 * and creation date.
 */
public class ProfileActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);
        findViewById(R.id.rll_background).setBackgroundResource(Utils.getThemeBackground(this));
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());

        ApiClient prefs = new ApiClient(this);
        // prefs.context is used directly as the preferences store. Missing keys show as empty
        // text.
        SharedPreferences stored = (SharedPreferences) prefs.context;
        show(R.id.tv_profile_user, getString(R.string.profile_user, prefs.getUsername()));
        show(R.id.tv_profile_server, getString(R.string.profile_server, prefs.buildBaseUrl()));
        show(R.id.tv_profile_status, getString(R.string.profile_status, stored.getString("status", "")));
        show(R.id.tv_profile_expiry, getString(R.string.profile_expiry, date(stored.getString("exp_date", ""))));
        show(R.id.tv_profile_trial, getString(R.string.profile_trial, stored.getString("is_trial", "")));
        show(R.id.tv_profile_connections, getString(R.string.profile_connections,
                stored.getString("active_cons", ""), stored.getString("max_connections", "")));
        show(R.id.tv_profile_created, getString(R.string.profile_created, date(stored.getString("created_at", ""))));
    }

    private void show(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }

    /** A date given in seconds since 1970 as yyyy-MM-dd; any other text as it is. */
    private static String date(String seconds) {
        try {
            // Seconds are multiplied by 1000 because Date takes milliseconds, so 86400 becomes 86
            // 400 000 ms, one day after the epoch. The formatter uses the device's default time
            // zone, so the day shown can shift near midnight UTC.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(Long.parseLong(seconds) * 1000L));
        } catch (NumberFormatException e) {
            // Empty or non-numeric text, such as a missing key's "", comes back as it is.
            return seconds;
        }
    }
}
