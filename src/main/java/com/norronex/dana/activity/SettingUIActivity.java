/*
 * Sets the theme and seven interface options. The four theme buttons go to SettingUIClickListener,
 * and the label names the current theme page from ThemeEngine. Seven checkboxes start from saved
 * values and go to SettingUISaveListener, which writes them when save is pressed. applyTheme
 * stores a chosen page and returns to the home so that home is built with the new look.
 */
package com.norronex.dana.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.nemosofts.theme.ThemeEngine;
import android.content.pm.ActivityInfo;

import com.norronex.dana.R;

import app.core.BaseActivity;
import app.listeners.SettingUIClickListener;
import app.listeners.SettingUISaveListener;
import app.session.ApiClient;
import app.util.Utils;
import app.window.WindowHelper;

/**
 * The interface settings: the home's look (the theme page, 0 to 3) and seven options that
 * SettingUISaveListener saves.
 */
public class SettingUIActivity extends BaseActivity {
    public ThemeEngine themeEngine;
    public ApiClient prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_ui);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);
        findViewById(R.id.rll_background).setBackgroundResource(Utils.getThemeBackground(this));
        findViewById(R.id.btn_back).setOnClickListener(new SettingUIClickListener(this, 0));

        // Source of the current theme page, and where applyTheme stores a new one.
        themeEngine = new ThemeEngine(this);
        prefs = new ApiClient(this);
        // Listener codes: 1 page 0, 2 page 2, 3 page 3, any other page 1.
        findViewById(R.id.btn_theme_0).setOnClickListener(new SettingUIClickListener(this, 1));
        findViewById(R.id.btn_theme_1).setOnClickListener(new SettingUIClickListener(this, 4));
        findViewById(R.id.btn_theme_2).setOnClickListener(new SettingUIClickListener(this, 2));
        findViewById(R.id.btn_theme_3).setOnClickListener(new SettingUIClickListener(this, 3));
        // Indexed by getThemePage, so the stored page must be 0 to 3; page 2, for example, shows
        // ui_theme_2's name.
        int[] names = {R.string.ui_theme_0, R.string.ui_theme_1, R.string.ui_theme_2, R.string.ui_theme_3};
        ((TextView) findViewById(R.id.tv_theme)).setText(getString(R.string.ui_theme) + ": "
                + getString(names[themeEngine.getThemePage()]));

        // ApiClient's context field holds the SharedPreferences object; missing keys below default
        // to checked.
        SharedPreferences settings = (SharedPreferences) prefs.context;
        // Each box is checked from its saved value before it reaches the listener, so an unchanged
        // save writes back what was read. The two shimmer options come from ApiClient's own
        // getters.
        findViewById(R.id.setting_save_tv).setOnClickListener(new SettingUISaveListener(this,
                box(R.id.cb_card_title, settings.getBoolean("ui_card_title", true)),
                box(R.id.cb_download, settings.getBoolean("ui_download", true)),
                box(R.id.cb_cast, settings.getBoolean("ui_cast", true)),
                box(R.id.cb_shimmer_home, prefs.isShimmerHome()),
                box(R.id.cb_shimmer_details, prefs.isShimmerDetails()),
                box(R.id.cb_player_subtitle, settings.getBoolean("ui_player_subtitle", true)),
                box(R.id.cb_player_vr, settings.getBoolean("ui_player_vr", true))));
    }

    /**
     * Finds the box, sets its state and returns it, so each box can be set up inline in the
     * listener's arguments.
     */
    private CheckBox box(int id, boolean checked) {
        CheckBox box = findViewById(id);
        box.setChecked(checked);
        return box;
    }

    /**
     * Keeps the chosen page (themed is false for page 0, the plain look) and opens the home again,
     * which takes the page's look.
     */
    public final void applyTheme(Boolean themed, int page) {
        // The page is stored before goHome, so the home opened next reads the new page.
        themeEngine.setThemePage(page);
        Utils.goHome(this);
    }
}
