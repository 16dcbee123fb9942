/*
 * Plays one series episode at a time in a landscape, full-screen ExoPlayer and lets the user
 * switch episodes from a list panel. onCreate builds the views and the player. It copies
 * AppConfig.episodeList into AppConfig.altDialogItems so the panel lists the same episodes, then
 * calls startPlayback. startPlayback reads AppConfig.selectedEpisode, which playEpisode sets just
 * before calling it, so that shared index must stay inside episodeList. Pause and resume only
 * toggle playWhenReady. onDestroy dismisses the panel before releasing the player.
 */
package com.norronex.dana.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import android.content.pm.ActivityInfo;
import android.widget.Toast;

import com.norronex.dana.R;
import com.norronex.dana.util.Dialogs;
import com.norronex.dana.util.player.CustomPlayerView;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

import app.compat.PlaylistController;
import app.config.AppConfig;
import app.core.BaseActivity;
import app.listeners.PlayerEpisodesClickListener;
import app.listeners.PlayerEpisodesResizeListener;
import app.listeners.PlayerStateListener;
import app.models.EpisodeItem;
import app.session.ApiClient;
import app.util.Utils;
import app.window.WindowHelper;

/**
 * Plays AppConfig.selectedEpisode of AppConfig.episodeList (series/user/password/id.ext on the
 * account's server); the episodes panel picks another one, and with is_autoplay_epg the next one
 * follows when an episode ends.
 */
public class PlayerEpisodesActivity extends BaseActivity {
    /**
     * One manager shared by every instance of this activity. onCreate installs it as the
     * process-wide default CookieHandler, which HttpURLConnection-based requests consult for
     * cookies.
     */
    public static final CookieManager COOKIE_MANAGER = new CookieManager();

    public ApiClient prefsHelper;
    public ExoPlayer player;
    public CustomPlayerView playerView;
    public ProgressBar progressBar;
    public TextView titleView;
    public View resizeButton, optionsBar;
    /** The episodes panel: a list dialog of AppConfig.altDialogItems. */
    public ApiClient episodesPanel;
    /**
     * Starts at 1; no method in this class changes it.
     */
    public int retryCount = 1;

    /**
     * One resize listener per mode index 0, 1 and 2, held as final fields so the same instances
     * can be reused. onCreate attaches only fullScreenClickListener to resizeButton.
     */
    public final PlayerEpisodesResizeListener fullScreenClickListener = new PlayerEpisodesResizeListener(this, 0);
    public final PlayerEpisodesResizeListener zoomClickListener = new PlayerEpisodesResizeListener(this, 1);
    public final PlayerEpisodesResizeListener fitClickListener = new PlayerEpisodesResizeListener(this, 2);

    static {
        // ACCEPT_ORIGINAL_SERVER stores only cookies whose domain matches the server that sent
        // them.
        COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_episodes);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);
        // Identity check, so re-creating the activity leaves an already installed manager alone.
        if (CookieHandler.getDefault() != COOKIE_MANAGER) {
            CookieHandler.setDefault(COOKIE_MANAGER);
        }
        prefsHelper = new ApiClient(this);
        progressBar = findViewById(R.id.progressBar);
        titleView = findViewById(R.id.title_view);
        optionsBar = findViewById(R.id.ll_player_options);
        // The media source factory takes its extractors from Utils.getExtractors, so progressive
        // files are parsed with that set.
        player = new ExoPlayer.Builder(this)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(this, Utils.getExtractors())).build();
        playerView = findViewById(R.id.playerView);
        playerView.setPlayer(player);
        player.addListener(new PlayerStateListener(this, 1));

        // Cleared first so the panel never keeps entries from an earlier series. The copy is taken
        // once here, so later changes to episodeList don't reach the panel.
        AppConfig.altDialogItems.clear();
        AppConfig.altDialogItems.addAll(AppConfig.episodeList);
        // Built only after altDialogItems is filled, because the panel shows that list.
        episodesPanel = new ApiClient(4, this, new PlaylistController(29, this));
        findViewById(R.id.btn_back).setOnClickListener(new PlayerEpisodesClickListener(this, 3));
        findViewById(R.id.btn_episodes).setOnClickListener(new PlayerEpisodesClickListener(this, 0));
        findViewById(R.id.btn_options).setOnClickListener(new PlayerEpisodesClickListener(this, 1));
        playerView.setOnClickListener(new PlayerEpisodesClickListener(this, 2));
        resizeButton = findViewById(R.id.btn_resize);
        resizeButton.setOnClickListener(fullScreenClickListener);
        startPlayback();
    }

    /** Plays the episode at AppConfig.selectedEpisode from its start. */
    public final void startPlayback() {
        // Returns before any media is set, so whatever was playing before stays loaded.
        if (!Utils.isNetworkAvailable(this)) {
            Dialogs.toast(this, getString(R.string.check_network), Toast.LENGTH_SHORT);
            return;
        }
        // Throws if selectedEpisode is outside episodeList or the entry is not an EpisodeItem.
        EpisodeItem episode = (EpisodeItem) AppConfig.episodeList.get(AppConfig.selectedEpisode);
        // Keeps the panel's highlighted row in step with the playing episode.
        AppConfig.altDialogSelection = AppConfig.selectedEpisode;
        titleView.setText(episode.title);
        // Example: episode id 123 with extension mkv gives <base>series/<user>/<pass>/123.mkv.
        Uri uri = Uri.parse(prefsHelper.buildBaseUrl() + "series/" + prefsHelper.getUsername() + "/"
                + prefsHelper.getPassword() + "/" + episode.id + "." + episode.containerExtension);
        // setMediaItem replaces the current item, so the new episode starts at position 0.
        player.setMediaItem(MediaItem.fromUri(uri));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /** A pick in the episodes panel: closes it and plays that episode. */
    public final void playEpisode(int position) {
        AppConfig.selectedEpisode = position;
        // The panel is closed before loading, so it isn't left over the new episode.
        episodesPanel.dismiss();
        startPlayback();
    }

    /** Shows or hides the bar of player options. */
    public final void showOptions() {
        // Anything not VISIBLE, including INVISIBLE, counts as hidden and becomes VISIBLE.
        optionsBar.setVisibility(optionsBar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void onPause() {
        super.onPause();
        player.setPlayWhenReady(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        player.setPlayWhenReady(true);
    }

    @Override
    public final void onDestroy() {
        // The panel is dismissed first so it isn't left open over a destroyed activity. The player
        // is then released to free its decoders.
        episodesPanel.dismiss();
        player.release();
        super.onDestroy();
    }
}
