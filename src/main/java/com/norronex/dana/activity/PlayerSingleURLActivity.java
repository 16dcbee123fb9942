/*
 * Plays a single stream whose address and title arrive in the launching intent, in a fullscreen
 * landscape ExoPlayer. onCreate builds the bandwidth meter, the HTTP data source factory, a
 * caption-aware track selector and the player, then calls playStream. playStream picks a media
 * source by inferred content type and plays from the start. It needs no login, keeps no resume
 * position and records nothing in a recent list; player button options come from the
 * "setting_streambox" preferences. Key events and lifecycle callbacks toggle play-when-ready, and
 * onDestroy releases the player and battery receiver.
 */
package com.norronex.dana.activity;

import app.core.BaseActivity;
import app.listeners.ActionHandler;
import app.listeners.ActivityHolder;
import app.listeners.PlayerSingleURLClickListener;
import app.listeners.PlayerSingleURLResizeListener;
import app.listeners.PlayerStateListener;

import app.util.Utils;

import overlay.BrightnessControl;
import overlay.CaptionStyleProvider;

import app.window.WindowHelper;

import receivers.BatteryReceiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.accessibility.CaptioningManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultDataSourceFactory;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.exoplayer.dash.DefaultDashChunkSource;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.rtsp.RtspMediaSource;
import androidx.media3.exoplayer.smoothstreaming.DefaultSsChunkSource;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.media3.ui.SubtitleView;

import com.norronex.dana.R;
import com.norronex.dana.util.player.CustomPlayerView;

import java.lang.reflect.Field;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Locale;

/**
 * The activity builds the player in onCreate and drives it through key events, lifecycle callbacks
 * and listeners it passes itself to. It releases it in onDestroy.
 */
public class PlayerSingleURLActivity extends BaseActivity {

    /**
     * Static and shared by every instance. The static block near the end limits it to cookies from
     * the server that sent them.
     */
    public static final CookieManager cookieManager = new CookieManager();
    /**
     * Must be built before buildDataSourceFactory(true), which reads it to attach it as transfer
     * listener.
     */
    public DefaultBandwidthMeter bandwidthMeter;
    /**
     * The metered factory used for progressive and HLS sources and for DASH and SmoothStreaming
     * chunks.
     */
    public DefaultDataSourceFactory dataSourceFactory;
    public int retryCount = 0;
    public CustomPlayerView playerView;
    public ProgressBar progressBar;
    public ExoPlayer player;
    /**
     * Overwritten in onCreate from the "channel_title" extra, and streamUrl from "channel_url";
     * either becomes null when the extra is absent.
     */
    public String channelTitle = "";
    public TextView titleView;
    public String streamUrl = "";

    /**
     * Seeks offsetMs from the current position, clamped to 0 and, when known, to the duration. At
     * 3000 ms, going back 10000 lands on 0; at 58000 of a 60000 ms stream, going forward 10000
     * lands on 60000. While the duration is unset only 0 bounds it, and exceptions are printed.
     */
    public final void seekBy(long offsetMs) {
        try {
            if (player != null) {
                long currentPosition = player.getCurrentPosition();
                long duration = player.getDuration();
                long targetPosition = Math.max(0, duration == C.TIME_UNSET ? currentPosition + offsetMs : Math.min(currentPosition + offsetMs, duration));
                player.seekTo(targetPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays streamUrl from its start. With no network it only shows a toast; no login is checked.
     */
    public final void playStream() {
        if (Utils.isNetworkAvailable(this)) {
            this.titleView.setText(this.channelTitle);
            // The URL is used exactly as received, so its form picks the branch below: a .m3u8
            // path gives HLS, .mpd gives DASH and an rtsp scheme gives RTSP.
            Uri uri = Uri.parse(streamUrl);
            int type = Util.inferContentType(uri);
            MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
            mediaItemBuilder.setUri(uri);
            MediaItem mediaItem = mediaItemBuilder.build();
            MediaSource mediaSource;
            // Anything but DASH, SmoothStreaming, HLS and RTSP is played as a progressive file.
            switch (type) {
                default:
                    DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                    mediaSource = new ProgressiveMediaSource.Factory(this.dataSourceFactory, extractorsFactory).createMediaSource(mediaItem);
                    break;
                case C.CONTENT_TYPE_DASH:
                    // DASH segments load through the metered factory while the manifest uses a
                    // fresh unmetered one. That call also installs a new default cookie handler.
                    mediaSource = new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(dataSourceFactory), buildDataSourceFactory(false)).createMediaSource(mediaItem);
                    break;
                case C.CONTENT_TYPE_SS:
                    mediaSource = new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(dataSourceFactory), buildDataSourceFactory(false)).createMediaSource(mediaItem);
                    break;
                case C.CONTENT_TYPE_HLS:
                    mediaSource = new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
                    break;
                case C.CONTENT_TYPE_RTSP:
                    mediaSource = new RtspMediaSource.Factory().createMediaSource(mediaItem);
                    break;
            }
            // No seek precedes prepare, so playback begins at the source's default start position.
            player.setMediaSource(mediaSource);
            player.prepare();
            player.setPlayWhenReady(true);

        } else {
            Toast.makeText(this, getString(R.string.check_network), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_single_channel);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);
        WindowHelper.keepScreenOn(this);
        Intent intent = getIntent();
        this.channelTitle = intent.getStringExtra("channel_title");
        streamUrl = intent.getStringExtra("channel_url");
        progressBar = findViewById(R.id.progressBar);
        titleView = findViewById(R.id.title_view);
        bandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();
        // The meter is built on the line before, so this factory gets it as transfer listener.
        dataSourceFactory = buildDataSourceFactory(true);
        // buildDataSourceFactory has just installed a fresh cookie manager, so the shared static one is
        // restored as the default handler.
        CookieHandler currentHandler = CookieHandler.getDefault();
        if (currentHandler != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        DefaultExtractorsFactory extractors = Utils.getExtractors();

        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        // In this mode extension decoders are allowed but ranked after the built-in renderers of
        // the same type.
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);

        // Each change rebuilds from the selector's current parameters, so the locale step keeps
        // the role preference set before it.
        DefaultTrackSelector languageSelector = new DefaultTrackSelector(this);
        // With system captions disabled, main-role text tracks are preferred; a caption
        // locale, when present, sets the preferred text language in ISO 639-2 form.
        CaptioningManager systemCaptioningManager = (CaptioningManager) getSystemService(Context.CAPTIONING_SERVICE);
        if (!systemCaptioningManager.isEnabled()) {
            DefaultTrackSelector.Parameters.Builder parameters = languageSelector.buildUponParameters();
            parameters.setPreferredTextRoleFlags(C.ROLE_FLAG_MAIN);
            languageSelector.setParameters(parameters.build());
        }
        Locale locale = systemCaptioningManager.getLocale();
        if (locale != null) {
            DefaultTrackSelector.Parameters.Builder parameters = languageSelector.buildUponParameters();
            parameters.setPreferredTextLanguage(locale.getISO3Language());
            languageSelector.setParameters(parameters.build());
        }

        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this, renderersFactory);
        playerBuilder.setTrackSelector(languageSelector);
        // playStream sets a ready-built MediaSource, so this factory and the Utils extractors
        // serve only media items handed to the player directly.
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(this, extractors);
        playerBuilder.setMediaSourceFactory(mediaSourceFactory);
        this.player = playerBuilder.build();
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                .setUsage(C.USAGE_MEDIA)
                .build();
        // The true argument makes the player request and handle audio focus itself.
        this.player.setAudioAttributes(audioAttributes, true);

        new ActionHandler(this, 15);

        // Player button options are read from the "setting_streambox" preferences.
        SharedPreferences sharedPreferences = getSharedPreferences("setting_streambox", Context.MODE_PRIVATE);
        playerView = findViewById(R.id.playerView);
        playerView.setPlayer(this.player);
        // Both options default to shown. Unlike the movie player, this one also turns the shuffle
        // button on.
        this.playerView.setShowVrButton(sharedPreferences.getBoolean("ui_player_vr", true));
        this.playerView.setShowSubtitleButton(sharedPreferences.getBoolean("ui_player_subtitle", true));
        this.playerView.setShowFastForwardButton(true);
        this.playerView.setShowRewindButton(true);
        this.playerView.setShowNextButton(false);
        this.playerView.setShowPreviousButton(false);
        this.playerView.setShowShuffleButton(true);
        this.playerView.setControllerHideOnTouch(true);
        this.playerView.setControllerAutoShow(true);
        this.playerView.setBrightnessControl(new BrightnessControl(this));
        this.playerView.setControllerVisibilityListener(new ActivityHolder(this, 4));

        // Replace the subtitle view's private style field through reflection
        try {
            SubtitleView subtitleView = this.playerView.findViewById(R.id.exo_subtitles);
            CaptionStyleProvider captionStyleProvider = new CaptionStyleProvider(getResources());
            Field field = SubtitleView.class.getDeclaredField("L");
            field.setAccessible(true);
            // If the field is missing or not writable, the exception is printed and the subtitle
            // view keeps its own style.
            field.set(subtitleView, captionStyleProvider);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        // playStream runs after the player and its view are wired, and before the state listener
        // is added.
        playStream();

        this.player.addListener(new PlayerStateListener(this, 4));
        resizeButton = findViewById(R.id.btn_resize);
        // The resize button starts with the full-screen listener; the zoom and fit listeners are
        // held in fields below.
        resizeButton.setOnClickListener(this.fullScreenClickListener);
        ImageView batteryView = findViewById(R.id.iv_battery);

        // On devices other than TV boxes a battery receiver drives the battery icon; on TV boxes
        // the icon is hidden and no receiver is made.
        if (Boolean.FALSE.equals(Utils.isTvBox(this))) {
            batteryReceiver = new BatteryReceiver(this, batteryView, 4);
            IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            registerReceiver(batteryReceiver, filter);
        } else {
            batteryView.setVisibility(View.INVISIBLE);
        }

        findViewById(R.id.btn_options).setOnClickListener(new PlayerSingleURLClickListener(this, 0));
        findViewById(R.id.btn_back).setOnClickListener(new PlayerSingleURLClickListener(this, 1));

        // On TV boxes the on-screen back button is removed, leaving the back key handled in
        // onKeyDown.
        if (Utils.isTvBox(this)) {
            findViewById(R.id.btn_back).setVisibility(View.GONE);
        }
    }

    /**
     * Only set where a receiver was registered, which is why onDestroy checks it for null before
     * unregistering.
     */
    public BatteryReceiver batteryReceiver;
    public ImageView resizeButton;

    /**
     * Created when the activity object is constructed, so fullScreenClickListener exists when
     * onCreate assigns it.
     */
    public final PlayerSingleURLResizeListener fullScreenClickListener = new PlayerSingleURLResizeListener(this, 0);
    public final PlayerSingleURLResizeListener zoomClickListener = new PlayerSingleURLResizeListener(this, 1);
    public final PlayerSingleURLResizeListener fitClickListener = new PlayerSingleURLResizeListener(this, 2);

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // No position is saved here. The player is paused, stopped and released, then the receiver
        // is unregistered, and any failure is printed.
        try {
            if (player != null) {
                player.setPlayWhenReady(false);
                player.stop();
                player.release();
            }

            if (batteryReceiver != null) {
                unregisterReceiver(batteryReceiver);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only key-down events are acted on; all other actions go to the default handling.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return super.onKeyDown(keyCode, event);
        }

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Finishing leads to onDestroy, which releases the player.
                finish();
                return true;
            case KeyEvent.KEYCODE_HOME:
                Utils.goHome(this);
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                if (player != null) {
                    boolean playWhenReady = player.getPlayWhenReady();
                    // PLAY sets play-when-ready to true, PAUSE sets it to false, and PLAY_PAUSE
                    // flips its current value.
                    player.setPlayWhenReady(keyCode == KeyEvent.KEYCODE_MEDIA_PLAY || (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE && !playWhenReady));
                }
                return true;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                // Seek back 10 seconds
                seekBy(-10000);
                return true; // Indicate that key event is handled
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                // Seek forward 10 seconds
                seekBy(10000);
                return true; // Indicate that key event is handled
            // Stop only pauses, and only while actually playing; the stream stays loaded.
            case KeyEvent.KEYCODE_MEDIA_STOP:
                if ((this.player != null) && this.player.isPlaying()) {
                    this.player.setPlayWhenReady(false);
                    this.player.getPlaybackState();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Playback is paused, buffering included; onResume later resumes it unconditionally,
        // even when the user had paused.
        if (this.player != null) {
            this.player.setPlayWhenReady(false);
            this.player.getPlaybackState();
        }
    }

    @Override
    public final void onRestart() {
        // onRestart and onResume both request playback on returning, so a pause made before
        // leaving is not kept.
        super.onRestart();
        try {
            if (this.player != null) {
                this.player.setPlayWhenReady(true);
                this.player.getPlaybackState();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            if (this.player != null) {
                this.player.setPlayWhenReady(true);
                this.player.getPlaybackState();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onStop() {
        // Pauses only a player that is actually playing, and prints any exception instead of
        // throwing it.
        super.onStop();
        try {
            if ((this.player != null) && (this.player.isPlaying())) {
                this.player.setPlayWhenReady(false);
                this.player.getPlaybackState();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    static {
        // Runs once when the class loads, before any instance builds its data source factory.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Builds the HTTP-backed factory, attaching the bandwidth meter as transfer listener only when
     * useMeter is true. The user agent is always the library's string built from "ExoPlayerDemo",
     * the app version and the Android release.
     */
    public final DefaultDataSourceFactory buildDataSourceFactory(boolean useMeter) {
        DefaultBandwidthMeter meter = useMeter ? this.bandwidthMeter : null;
        // Each call installs a new manager as the process-wide default, replacing the static one
        // until onCreate sets it back.
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        CookieHandler.setDefault(cookieManager);
        DefaultHttpDataSource.Factory config = new DefaultHttpDataSource.Factory();
        config.setUserAgent(Util.getUserAgent(this, "ExoPlayerDemo"));
        config.setTransferListener(meter);
        // Redirects between http and https are followed, and a POST redirected with 302 stays a
        // POST.
        config.setAllowCrossProtocolRedirects(true);
        config.setKeepPostFor302Redirects(true);
        // DefaultDataSourceFactory routes http and https URIs to the HTTP factory and serves local
        // schemes, such as file and content, itself.
        return new DefaultDataSourceFactory(this, meter, config);
    }
}
