/*
 * Landscape splash screen that picks a background from the saved theme, optionally prepares a
 * bundled sound, and then decides where the app goes next. With network it starts a loader task
 * holding a SplashRef to this activity; without network it calls navigateNext directly.
 * navigateNext sends the user to an upgrade or maintenance dialog, or hands over to
 * navigateToPlayerIfNeeded. That method routes by login type to a delayed SplashTask, a stream
 * loading task or the home screen. The sound, when enabled, is prepared in onCreate but only
 * starts in startPlayer, just before each timed hand-off. splashDelayMs is 3500 ms with the sound
 * and 2000 ms without.
 */
package com.norronex.dana.activity;

import app.listeners.SplashTask;
import app.listeners.SplashRef;

import loader.StreamLoadTask;
import loader.LoaderTask;

import app.config.AppConfig;

import app.util.Utils;

import app.window.WindowHelper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.datasource.RawResourceDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.nemosofts.theme.ThemeEngine;

import com.norronex.dana.R;

import app.core.BaseActivity;

import java.util.Objects;

import app.compat.PlaylistController;

import app.session.ApiClient;

public class SplashActivity extends BaseActivity {

    public ApiClient prefsManager;
    public ProgressBar progressBar;
    /**
     * Stays null unless isSplashPlayer was true in onCreate, which is why startPlayer checks it.
     */
    public ExoPlayer player = null;
    /**
     * Delay before a posted SplashTask runs: 3500 ms when the splash sound is on, lowered to 2000
     * ms in onCreate otherwise.
     */
    public int splashDelayMs = 3500;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The screen is always kept in landscape
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);
        WindowHelper.keepScreenOn(this);

        prefsManager = new ApiClient(this);

        int theme = ((SharedPreferences) prefsManager.context).getInt("is_theme", 0);
        // Themes 2 and 3 pick fixed green and pink backgrounds; any other value, including the
        // default 0, falls back to the ThemeEngine page: 1 modern, 2 gradient, 3 dark, else the
        // plain splash.
        if (theme == 2) {
            findViewById(R.id.rll_background).setBackgroundResource(R.drawable.splesh_bg_green);
        } else if (theme == 3) {
            findViewById(R.id.rll_background).setBackgroundResource(R.drawable.splesh_bg_pink);
        } else {
            int themePage = new ThemeEngine(this).getThemePage();
            if (themePage == 1) {
                findViewById(R.id.rll_background).setBackgroundResource(R.drawable.splesh_bg_modern);
            } else if (themePage == 2) {
                findViewById(R.id.rll_background).setBackgroundResource(R.drawable.splesh_bg_gradient);
            } else if (themePage == 3) {
                findViewById(R.id.rll_background).setBackgroundResource(R.drawable.splesh_bg_dark);
            } else {
                findViewById(R.id.rll_background).setBackgroundResource(R.drawable.splesh_bg);
            }
        }

        progressBar = findViewById(R.id.pb_splash);

        if (Boolean.TRUE.equals(prefsManager.isSplashPlayer())) {

            // Plays the bundled raw resource while the splash is shown
            ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this);
            // The builder may be used only once: build() fails on a second call.
            player = playerBuilder.build();
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this, Util.getUserAgent(this, "examplesoft_rc"));
            Uri uri = RawResourceDataSource.buildRawResourceUri(R.raw.splash_sound);
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            PlaylistController extractorAdapter = new PlaylistController(16, extractorsFactory);
            DefaultDrmSessionManagerProvider drmProvider = new DefaultDrmSessionManagerProvider();
            DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
            MediaItem mediaItem = MediaItem.fromUri(uri);
            // Throws if the item has no local configuration; fromUri sets one, so the raw resource
            // URI passes.
            Objects.requireNonNull(mediaItem.localConfiguration);
            // The last factory argument, 1024 * 1024 = 1,048,576, is the byte interval at which
            // the progressive source checks whether to keep loading.
            ProgressiveMediaSource progressiveSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorAdapter, drmProvider, loadErrorHandlingPolicy, 1024 * 1024).createMediaSource(mediaItem);
            player.setMediaSource(progressiveSource);
            player.prepare();
            // Prepared but held paused, so the sound is loaded and ready but silent until
            // startPlayer sets play-when-ready.
            player.setPlayWhenReady(false);

        } else {
            splashDelayMs = 2000;
        }

        if (Utils.isNetworkAvailable(this)) {
            new LoaderTask(this, new SplashRef(this, 0)).execute();
        } else {
            navigateNext();
        }
    }

    public final void navigateNext() {

        progressBar.setVisibility(View.GONE);

        // markAboutShown is called only while the is_about flag reads false.
        if (Boolean.FALSE.equals(((SharedPreferences) prefsManager.context).getBoolean("is_about", false))) {
            prefsManager.markAboutShown();
        }

        // The upgrade dialog wins over maintenance only when an update is flagged and
        // appUpdateVersion differs from 20. For example, version 21 opens the upgrade dialog,
        // while version 20 falls through to the same maintenance check as the no-update branch.
        if (Boolean.TRUE.equals(AppConfig.isAppUpdate)) {
            if (AppConfig.appUpdateVersion != 20) {
                Intent intent = new Intent(this, DialogActivity.class);
                // Each dialog route clears the stack above it and finishes the splash, so back
                // does not return here; the "from" extra tells DialogActivity which case applies.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("from", "upgrade");
                startActivity(intent);
                finish();
            } else {
                if (Boolean.TRUE.equals(((SharedPreferences) prefsManager.context).getBoolean("is_maintenance", false))) {
                    Intent intent = new Intent(this, DialogActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("from", "maintenance");
                    startActivity(intent);
                    finish();
                } else {
                    navigateToPlayerIfNeeded();
                }
            }
        } else {
            if (Boolean.TRUE.equals(((SharedPreferences) prefsManager.context).getBoolean("is_maintenance", false))) {
                Intent intent = new Intent(this, DialogActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("from", "maintenance");
                startActivity(intent);
                finish();
            } else {
                navigateToPlayerIfNeeded();
            }
        }
    }

    /**
     * Every timed route calls startPlayer and then posts a SplashTask after splashDelayMs, with
     * its own mode: 0 single_stream, 1 playlist, 2 first open, 3 no autologin, 4 any other login
     * type, 5 offline autologin with sound. For one_ui or stream, first_open defaults to true, so
     * a fresh install takes mode 2. Autologin with network runs StreamLoadTask with no timer and
     * no sound. Autologin offline without sound goes home at once.
     */
    private void navigateToPlayerIfNeeded() {
        if (prefsManager.getLoginType().equals("single_stream")) {
            startPlayer();
            new Handler().postDelayed(new SplashTask(this, 0), splashDelayMs);
        } else if (prefsManager.getLoginType().equals("playlist")) {
            startPlayer();
            new Handler().postDelayed(new SplashTask(this, 1), splashDelayMs);
        } else if (prefsManager.getLoginType().equals("one_ui") || prefsManager.getLoginType().equals("stream")) {
            if (Boolean.TRUE.equals(((SharedPreferences) prefsManager.context).getBoolean("first_open", true))) {
                startPlayer();
                new Handler().postDelayed(new SplashTask(this, 2), splashDelayMs);
            } else {
                if (Boolean.TRUE.equals(((SharedPreferences) prefsManager.context).getBoolean("autologin", false))) {
                    if (Utils.isNetworkAvailable(this)) {
                        new StreamLoadTask(this, new SplashRef(this, 1)).execute();
                    } else {
                        if (Boolean.TRUE.equals(prefsManager.isSplashPlayer())) {
                            startPlayer();
                            new Handler().postDelayed(new SplashTask(this, 5), splashDelayMs);
                        } else {
                            Utils.goHome(this);
                        }
                    }
                } else {
                    startPlayer();
                    new Handler().postDelayed(new SplashTask(this, 3), splashDelayMs);
                }
            }
        } else {
            startPlayer();
            new Handler().postDelayed(new SplashTask(this, 4), splashDelayMs);
        }
    }

    public final void startPlayer() {
        // Both the preference and a built player are needed; the player is null if the preference
        // was off when onCreate ran.
        if (Boolean.TRUE.equals(prefsManager.isSplashPlayer())) {
            if (player != null) {
                player.setPlayWhenReady(true);
            }
        }
    }

    /**
     * Opens SelectPlayerActivity with an empty "from" extra and finishes the splash, so back
     * cannot return to it.
     */
    public static void openNext(SplashActivity activity) {
        Intent intent = new Intent(activity, SelectPlayerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("from", "");
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // BACK on key-down is routed to onBackPressed and consumed; other keys get default
        // handling.
        if ((event.getAction() == KeyEvent.ACTION_DOWN)&&(keyCode == KeyEvent.KEYCODE_BACK)) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
