/*
 * Loads the saved format from the preferences ApiClient holds, under "live_format". It wires the
 * three radio buttons to SettingFormatClickListener codes 1 to 3, checks the button matching the
 * saved value, and hands the same ApiClient to the save button's ActionClickListener.
 */
package com.norronex.dana.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.content.pm.ActivityInfo;

import com.norronex.dana.R;

import app.core.BaseActivity;
import app.listeners.ActionClickListener;
import app.listeners.SettingFormatClickListener;
import app.session.ApiClient;
import app.util.Utils;
import app.window.WindowHelper;

/**
 * The live stream format the live player asks for: 0 automatic, 1 MPEG-TS, 2 HLS (.m3u8).
 */
public class SettingFormatActivity extends BaseActivity {
    /**
     * Used only when no "live_format" value is saved.
     */
    public static int DEFAULT_FORMAT = 0;

    public ApiClient prefs;
    public int liveFormat;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_format);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);
        findViewById(R.id.rll_background).setBackgroundResource(Utils.getThemeBackground(this));
        findViewById(R.id.btn_back).setOnClickListener(new SettingFormatClickListener(this, 0));

        prefs = new ApiClient(this);
        // ApiClient's context field holds the SharedPreferences object, hence the cast.
        liveFormat = ((SharedPreferences) prefs.context).getInt("live_format", DEFAULT_FORMAT);
        int[] buttons = {R.id.rb_format_auto, R.id.rb_format_ts, R.id.rb_format_hls};
        // Button i gets listener code i + 1: automatic 1, MPEG-TS 2, HLS 3.
        for (int i = 0; i < buttons.length; i++) {
            findViewById(buttons[i]).setOnClickListener(new SettingFormatClickListener(this, i + 1));
        }
        ((RadioGroup) findViewById(R.id.rg_format)).check(buttons[liveFormat]);
        findViewById(R.id.setting_save_tv).setOnClickListener(new ActionClickListener(this, 1, prefs));
    }
}
