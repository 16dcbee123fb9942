package com.norronex.dana.activity;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norronex.dana.R;

import app.core.BaseActivity;
import app.listeners.ActionClickListener;
import app.listeners.SettingMultiScreenClickListener;
import app.session.ApiClient;
import app.util.Utils;
import app.window.WindowHelper;

/**
 * Multi-screen settings: whether MultipleScreenActivity asks for the layout on each opening
 * (is_screen, ActionClickListener 2) and the layout it opens with (screen_data, 1 to 5, picked
 * through Dialogs.showScreenModes and ActionHandler case 10).
 */
public class SettingMultiScreenActivity extends BaseActivity {

    /** The layout used while none is saved: four players. */
    public static final int DEFAULT_LAYOUT = 4;

    /** Both hold the "setting_streambox" preferences. */
    public ApiClient settings, prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_multi_screen);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);
        findViewById(R.id.main_contents).setBackgroundResource(Utils.getThemeBackground(this));

        settings = prefs = new ApiClient(this);
        CheckBox ask = findViewById(R.id.cb_screen_ask);
        ask.setChecked(((SharedPreferences) settings.context).getBoolean("is_screen", true));
        ask.setOnClickListener(new ActionClickListener(this, 2, ask));
        findViewById(R.id.btn_back).setOnClickListener(new SettingMultiScreenClickListener(this, 0));
        findViewById(R.id.ll_default_layout).setOnClickListener(new SettingMultiScreenClickListener(this, 1));
        updateLayoutName();
    }

    /** Shows the saved layout's name beside the layout entry. */
    public final void updateLayoutName() {
        int layout = ((SharedPreferences) prefs.context).getInt("screen_data", DEFAULT_LAYOUT);
        ((TextView) findViewById(R.id.item_right)).setText(getString(R.string.multi_screen_layout, layout));
    }

    @Override
    public final void onBackPressed() {
        finish();
    }
}
