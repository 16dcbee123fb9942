/*
 * Builds one ExoPlayer from the intent's channel_url and starts it straight away in onCreate.
 * Pausing the activity pauses playback, and destroying it releases the player. A process-wide
 * cookie manager is installed before the player is built. The three resize listeners are created
 * together with the activity, and the resize button starts with the full-screen one.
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

import com.norronex.dana.R;
import com.norronex.dana.util.player.CustomPlayerView;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

import app.core.BaseActivity;
import app.listeners.PlayerDownloadClickListener;
import app.listeners.PlayerDownloadResizeListener;
import app.listeners.PlayerStateListener;
import app.util.Utils;
import app.window.WindowHelper;

/**
 * Plays a downloaded movie from its file (extras channel_title and channel_url, the file's path).
 */
public class PlayerDownloadActivity extends BaseActivity {
    /**
     * Static and shared by every instance; the static block sets its policy to accept cookies only
     * from the server that sent them.
     */
    public static final CookieManager COOKIE_MANAGER = new CookieManager();

    public ExoPlayer player;
    public CustomPlayerView playerView;
    public ProgressBar progressBar;
    public View resizeButton;

    public final PlayerDownloadResizeListener fullScreenClickListener = new PlayerDownloadResizeListener(this, 0);
    public final PlayerDownloadResizeListener zoomClickListener = new PlayerDownloadResizeListener(this, 1);
    public final PlayerDownloadResizeListener fitClickListener = new PlayerDownloadResizeListener(this, 2);

    static {
        COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_download);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);
        // The manager is installed as the default CookieHandler only when some other handler is in
        // place, so reopening the screen keeps the same one.
        if (CookieHandler.getDefault() != COOKIE_MANAGER) {
            CookieHandler.setDefault(COOKIE_MANAGER);
        }
        progressBar = findViewById(R.id.progressBar);
        ((TextView) findViewById(R.id.title_view)).setText(getIntent().getStringExtra("channel_title"));
        player = new ExoPlayer.Builder(this)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(this, Utils.getExtractors())).build();
        playerView = findViewById(R.id.playerView);
        playerView.setPlayer(player);
        player.addListener(new PlayerStateListener(this, 0));

        findViewById(R.id.btn_back).setOnClickListener(new PlayerDownloadClickListener(this, 1));
        findViewById(R.id.btn_options).setOnClickListener(new PlayerDownloadClickListener(this, 0));
        resizeButton = findViewById(R.id.btn_resize);
        // The resize button starts on the full-screen listener.
        resizeButton.setOnClickListener(fullScreenClickListener);

        // channel_url must be present, because Uri.parse throws on a null string.
        player.setMediaItem(MediaItem.fromUri(Uri.parse(getIntent().getStringExtra("channel_url"))));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Playback pauses but the player is kept; onPause does not release it.
        player.setPlayWhenReady(false);
    }

    @Override
    public final void onDestroy() {
        // The player is released before the activity is torn down and must not be used afterwards.
        player.release();
        super.onDestroy();
    }
}
