/*
 * Shows the three saved recent-list limits and wires the rows that change them. The back button
 * uses SettingGeneralClickListener code 0, and the movie, live and series rows use codes 1, 2 and
 * 3. Each limit is read from the "setting_streambox" preferences and shown as text.
 */
package com.norronex.dana.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;
import android.content.pm.ActivityInfo;

import com.norronex.dana.R;

import app.core.BaseActivity;
import app.listeners.SettingGeneralClickListener;
import app.util.Utils;
import app.window.WindowHelper;

/**
 * The general settings: how many entries the recent lists of movies, live channels and series
 * keep (live_limit, movie_limit, series_limit; 20 by default).
 */
public class SettingGeneralActivity extends BaseActivity {
    /**
     * The views stay reachable as fields after onCreate, each showing one limit as a number in
     * text.
     */
    public TextView movieLimitView, liveLimitView, seriesLimitView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_general);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);
        findViewById(R.id.rll_background).setBackgroundResource(Utils.getThemeBackground(this));
        findViewById(R.id.btn_back).setOnClickListener(new SettingGeneralClickListener(this, 0));
        // Codes go movie 1, live 2, series 3; this differs from the order of the keys described
        // above.
        findViewById(R.id.ll_limit_movie).setOnClickListener(new SettingGeneralClickListener(this, 1));
        findViewById(R.id.ll_limit_live).setOnClickListener(new SettingGeneralClickListener(this, 2));
        findViewById(R.id.ll_limit_series).setOnClickListener(new SettingGeneralClickListener(this, 3));

        movieLimitView = findViewById(R.id.tv_limit_movie);
        liveLimitView = findViewById(R.id.tv_limit_live);
        seriesLimitView = findViewById(R.id.tv_limit_series);
        // The private "setting_streambox" file; other screens reach the same file through
        // ApiClient.
        SharedPreferences prefs = getSharedPreferences("setting_streambox", MODE_PRIVATE);
        // A missing key shows 20, e.g. "20", until a limit is saved.
        movieLimitView.setText(String.valueOf(prefs.getInt("movie_limit", 20)));
        liveLimitView.setText(String.valueOf(prefs.getInt("live_limit", 20)));
        seriesLimitView.setText(String.valueOf(prefs.getInt("series_limit", 20)));
    }
}
