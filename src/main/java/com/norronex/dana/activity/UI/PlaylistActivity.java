/*
 * Sets up a landscape, full-screen screen with the theme's background and gives each of three
 * buttons its own PlaylistNavigator, built once here and run again on every tap. On a TV box the
 * live button takes focus so a remote has a starting point.
 */
package com.norronex.dana.activity.UI;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;

import com.norronex.dana.R;

import app.core.BaseActivity;
import app.progress.PlaylistNavigator;
import app.util.Utils;
import app.window.WindowHelper;

/**
 * Home of an M3U playlist login: live TV, movies and multi-screen, each opened through
 * PlaylistNavigator above this screen.
 */
public class PlaylistActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playlist);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);
        findViewById(R.id.main_contents).setBackgroundResource(Utils.getThemeBackground(this));
        // Each id's index in this array is the kind given to its PlaylistNavigator: 0 for the live
        // button, 1 for movies, 2 for multi-screen. Reordering the array changes which list each
        // button opens.
        int[] entries = {R.id.btn_playlist_live, R.id.btn_playlist_movies, R.id.btn_playlist_multi};
        for (int kind = 0; kind < entries.length; kind++) {
            PlaylistNavigator navigator = new PlaylistNavigator(this, kind);
            // The navigator is posted with no delay, so it runs on a later turn of the main
            // looper, after this click callback has returned.
            findViewById(entries[kind]).setOnClickListener(v -> new Handler().postDelayed(navigator, 0L));
        }
        if (Utils.isTvBox(this)) {
            findViewById(R.id.btn_playlist_live).requestFocus();
        }
    }
}
