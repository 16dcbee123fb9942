/*
 * Plays one movie from the logged-in account's server in a fullscreen landscape ExoPlayer,
 * resuming where it last stopped and adding it to the recent-movies list. onCreate reads the movie
 * from the launching intent and builds the bandwidth meter, the HTTP data source factory, a
 * caption-aware track selector and the player. It then calls playStream with the position DBHelper
 * holds for this stream. playStream builds the stream URL, picks a media source by inferred
 * content type and starts playback. onDestroy writes the current position back, and key events and
 * lifecycle callbacks toggle play-when-ready in between.
 */
package com.norronex.dana.activity;

import app.core.BaseActivity;
import app.listeners.ActivityHolder;
import app.listeners.PlayerMovieClickListener;
import app.listeners.PlayerMovieResizeListener;
import app.listeners.PlayerStateListener;

import app.model.FavoriteItem;

import app.database.DBHelper;

import app.session.ApiClient;

import app.window.WindowHelper;

import receivers.BatteryReceiver;

import app.util.Utils;

import overlay.BrightnessControl;
import overlay.CaptionStyleProvider;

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
import android.content.Context;

import com.norronex.dana.util.Dialogs;
import com.norronex.dana.R;
import com.norronex.dana.util.player.CustomPlayerView;

import java.lang.reflect.Field;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Locale;

/**
 * The activity owns the player for its whole life. It builds it in onCreate, drives it through key
 * events, lifecycle callbacks and the listeners it passes itself to, and releases it in onDestroy.
 */
public class PlayerMovieActivity extends BaseActivity {

    /**
     * Serves both the recent-movies list written in playStream and the per-stream playback
     * position, which onCreate reads and onDestroy writes.
     */
    public DBHelper recentMoviesStore;
    public TextView titleView;
    /**
     * Provides login state, server base URL, credentials and user agent. Its context field is also
     * read as SharedPreferences for player options and the recent-list limit.
     */
    public ApiClient settings;

    /**
     * Static, so every instance of this activity shares one manager. The static block at the end
     * sets it to accept cookies only from the server that sent them.
     */
    public static final CookieManager cookieManager = new CookieManager();
    /**
     * Must be built before buildDataSourceFactory(true) runs, because that call reads this field
     * to attach it as transfer listener.
     */
    public DefaultBandwidthMeter bandwidthMeter;
    /**
     * Built with the meter attached, then reused by progressive and HLS sources and for DASH and
     * SmoothStreaming chunk loading.
     */
    public DefaultDataSourceFactory dataSourceFactory;
    public int retryCount = 0;

    public CustomPlayerView playerView;
    public ProgressBar progressBar;
    public ExoPlayer player;
    public BatteryReceiver batteryReceiver;
    /**
     * These defaults are overwritten in onCreate by intent extras, which become null when the
     * launching intent lacks them.
     */
    public String streamId = "";
    public String containerExtension = ".mp4";
    public String movieName = "";
    public String streamRating = "";
    public String streamIcon = "";
    public ImageView resizeButton;

    /**
     * Moves playback by offsetMs milliseconds, negative to go back. The rewind and fast-forward
     * keys use it, and any exception is printed rather than thrown.
     */
    public final void seekBy(long offsetMs) {
        try {
            if (player != null) {
                long currentPosition = player.getCurrentPosition();
                // The target is clamped to the range from 0 to the duration; for example, at 5000
                // ms with an offset of -10000 the seek lands on 0, and at 95000 of a 100000 ms
                // stream with +10000 it lands on 100000. While the duration is unknown only 0
                // bounds it.
                long duration = player.getDuration();
                long targetPosition = Math.max(0, duration == C.TIME_UNSET ? currentPosition + offsetMs : Math.min(currentPosition + offsetMs, duration));
                player.seekTo(targetPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the current movie at startAt milliseconds. When the network is down it only shows a
     * toast, and when no session is logged in it returns without any message.
     */
    public final void playStream(int startAt) {
        if (Utils.isNetworkAvailable(this)) {
            if (settings.isLoggedIn()) {
                this.titleView.setText(movieName);
                // For example, with stream id 123 and container mkv the address is the base URL
                // followed by "movie/<user>/<password>/123.mkv", so the container extra decides
                // the file extension.
                Uri uri = Uri.parse(settings.buildBaseUrl() + "movie/" + settings.getUsername() + "/" + settings.getPassword() + "/" + streamId + "." + containerExtension);
                // The type is inferred from the URI's path, so the extension appended above
                // selects the branch of the switch below.
                int type = Util.inferContentType(uri);
                MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
                mediaItemBuilder.setUri(uri);
                MediaItem mediaItem = mediaItemBuilder.build();
                MediaSource mediaSource;
                // Besides DASH, SmoothStreaming, HLS and RTSP, every type Util.inferContentType
                // returns, including plain files such as .mp4 or .mkv, falls to the progressive
                // source in the default branch.
                switch (type) {
                    default:
                        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                        mediaSource = new ProgressiveMediaSource.Factory(this.dataSourceFactory, extractorsFactory).createMediaSource(mediaItem);
                        break;
                    case C.CONTENT_TYPE_DASH:
                        // For DASH, segments load through the metered factory while the manifest
                        // gets a fresh unmetered one. That extra buildDataSourceFactory call also
                        // installs another default cookie handler.
                        mediaSource = new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(this.dataSourceFactory), buildDataSourceFactory(false)).createMediaSource(mediaItem);
                        break;
                    case C.CONTENT_TYPE_SS:
                        mediaSource = new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(this.dataSourceFactory), buildDataSourceFactory(false)).createMediaSource(mediaItem);
                        break;
                    case C.CONTENT_TYPE_HLS:
                        mediaSource = new HlsMediaSource.Factory(this.dataSourceFactory).createMediaSource(mediaItem);
                        break;
                    case C.CONTENT_TYPE_RTSP:
                        // RTSP uses its own transport and takes none of the HTTP data source
                        // settings built in buildDataSourceFactory.
                        mediaSource = new RtspMediaSource.Factory().createMediaSource(mediaItem);
                        break;
                }
                // The seek comes before prepare, so loading starts at the saved position instead
                // of at zero. Play-when-ready then starts playback once enough is buffered.
                player.setMediaSource(mediaSource);
                player.seekTo(startAt);
                player.prepare();
                player.setPlayWhenReady(true);
                try {
                    // The recent entry reuses the intent values, with an empty string as the last
                    // field. A failure here is printed and leaves playback, already started above,
                    // untouched.
                    FavoriteItem recent = new FavoriteItem(movieName, streamId, streamIcon, streamRating, "");
                    // The list limit comes from the "movie_limit" preference and defaults to 20
                    // when it is not set.
                    recentMoviesStore.addFavorite("recent_movie", recent, ((SharedPreferences) settings.context).getInt("movie_limit", 20));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Dialogs.toast(this, getString(R.string.check_network), Toast.LENGTH_SHORT);
        }
    }

    /**
     * Sets up a fullscreen landscape window, reads the movie from the intent, builds the player
     * stack in dependency order and starts playback from the stored position.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_movie);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);
        WindowHelper.keepScreenOn(this);

        Intent intent = getIntent();

        streamId = intent.getStringExtra("stream_id");
        containerExtension = intent.getStringExtra("container");
        movieName = intent.getStringExtra("movie_name");
        streamRating = intent.getStringExtra("stream_rating");
        streamIcon = intent.getStringExtra("stream_icon");
        // Both helpers must exist before buildDataSourceFactory below, which reads the agent name
        // from settings. playStream also needs them, for the URL and the recent list.
        recentMoviesStore = new DBHelper(this);
        settings = new ApiClient(this);

        progressBar = findViewById(R.id.progressBar);
        titleView = findViewById(R.id.title_view);
        bandwidthMeter = new DefaultBandwidthMeter.Builder(this).build();
        // buildDataSourceFactory replaces the default CookieHandler with a fresh manager, so the static
        // manager is set again just after to keep one handler for the life of the class.
        dataSourceFactory = buildDataSourceFactory(true);
        CookieHandler currentHandler = CookieHandler.getDefault();
        if (currentHandler != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }

        DefaultExtractorsFactory extractors = Utils.getExtractors();

        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this);
        // In this mode extension decoders are allowed but ranked after the built-in renderers of
        // the same type.
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);

        // Each parameter change rebuilds from the selector's current parameters, so the locale
        // step keeps the role preference set before it.
        DefaultTrackSelector languageSelector = new DefaultTrackSelector(this);
        // When system captions are off, the track selector is asked to prefer main-role text
        // tracks; a caption locale, when set, is then passed on as a three-letter ISO
        // language code.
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
        // playStream bypasses this factory by giving the player a ready-built MediaSource, so the
        // Utils extractors apply only to media items handed to the player directly.
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(this, extractors);
        playerBuilder.setMediaSourceFactory(mediaSourceFactory);
        this.player = playerBuilder.build();
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                .setUsage(C.USAGE_MEDIA)
                .build();
        // The true argument makes the player request and handle audio focus itself.
        this.player.setAudioAttributes(audioAttributes, true);

        playerView = findViewById(R.id.playerView);
        playerView.setPlayer(this.player);
        // Both options show their button when the preference is absent. Rewind and fast-forward
        // are turned on and next and previous off, since a single item is played.
        this.playerView.setShowVrButton(((SharedPreferences) settings.context).getBoolean("ui_player_vr", true));
        this.playerView.setShowSubtitleButton(((SharedPreferences) settings.context).getBoolean("ui_player_subtitle", true));
        this.playerView.setShowFastForwardButton(true);
        this.playerView.setShowRewindButton(true);
        this.playerView.setShowNextButton(false);
        this.playerView.setShowPreviousButton(false);
        this.playerView.setControllerHideOnTouch(true);
        this.playerView.setControllerAutoShow(true);
        this.playerView.setControllerVisibilityListener(new ActivityHolder(this, 3));
        this.playerView.setBrightnessControl(new BrightnessControl(this));

        // Replace the subtitle view's private style field through reflection
        try {
            SubtitleView subtitleView = this.playerView.findViewById(R.id.exo_subtitles);
            CaptionStyleProvider captionStyleProvider = new CaptionStyleProvider(getResources());
            Field field = SubtitleView.class.getDeclaredField("L");
            field.setAccessible(true);
            // If the field is absent or not writable, the exception is printed and the subtitle
            // view keeps its own style.
            field.set(subtitleView, captionStyleProvider);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        // The position is looked up by stream id and movie name, the same pair onDestroy saves
        // under, and is passed to playStream in milliseconds.
        int pos = recentMoviesStore.getRecentPosition(streamId, movieName);
        playStream(pos);

        this.player.addListener(new PlayerStateListener(this, 3));
        resizeButton = findViewById(R.id.btn_resize);
        // The button starts with the full-screen listener; the zoom and fit listeners are held in
        // the fields below.
        resizeButton.setOnClickListener(this.fullScreenClickListener);
        ImageView batteryView = findViewById(R.id.iv_battery);

        // On devices other than TVs a battery receiver is registered, tied to the battery icon;
        // on TVs the icon is hidden and no receiver exists, which is why onDestroy checks for
        // null before unregistering.
        if (Boolean.FALSE.equals(Utils.isTvBox(this))) {
            batteryReceiver = new BatteryReceiver(this, batteryView, 3);
            IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            registerReceiver(batteryReceiver, filter);
        } else {
            batteryView.setVisibility(View.INVISIBLE);
        }

        findViewById(R.id.btn_options).setOnClickListener(new PlayerMovieClickListener(this, 0));
        findViewById(R.id.btn_back).setOnClickListener(new PlayerMovieClickListener(this, 1));

        // On TV boxes the on-screen back button is removed, and the back key, handled in
        // onKeyDown, closes the player instead.
        if (Utils.isTvBox(this)) {
            findViewById(R.id.btn_back).setVisibility(View.GONE);
        }

    }

    /**
     * Initialised when the activity object is constructed, before onCreate, so they exist when the
     * resize button receives its listener.
     */
    public final PlayerMovieResizeListener fullScreenClickListener = new PlayerMovieResizeListener(this, 0);
    public final PlayerMovieResizeListener zoomClickListener = new PlayerMovieResizeListener(this, 1);
    public final PlayerMovieResizeListener fitClickListener = new PlayerMovieResizeListener(this, 2);

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Saving runs in its own try block ahead of the release. A failed save therefore still
        // lets the player release and the battery receiver unregister.
        try {
            if (player != null) {
                // The position is stored as a decimal string of milliseconds. For example, 12 min
                // 34 s is stored as "754000".
                recentMoviesStore.saveRecent(String.valueOf(player.getCurrentPosition()), this.streamId, this.movieName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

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
                // Finishing leads to onDestroy, which stores the position for the next launch.
                finish();
                return true;
            case KeyEvent.KEYCODE_HOME:
                // Home is handed to Utils.goHome instead of the default key handling.
                Utils.goHome(this);
                return true;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                // The play and pause keys set their state; the play/pause key toggles the requested
                // state, so it also pauses while buffering.
                if (player != null) {
                    boolean playWhenReady = player.getPlayWhenReady();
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
            // Stop only pauses, and only while actually playing; the media stays loaded at its
            // position.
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
        // The player is asked to pause whenever the activity pauses, whether it was playing or
        // buffering.
        if (this.player != null) {
            this.player.setPlayWhenReady(false);
            this.player.getPlaybackState();
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // onRestart and onResume both request playback on returning to the foreground, so a pause
        // made before leaving is not kept.
        if (this.player != null) {
            this.player.setPlayWhenReady(true);
            this.player.getPlaybackState();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.player != null) {
            this.player.setPlayWhenReady(true);
            this.player.getPlaybackState();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Pauses only a player that is actually playing; a paused or buffering player is left as
        // it is.
        if ((this.player != null) && (this.player.isPlaying())) {
            this.player.setPlayWhenReady(false);
            this.player.getPlaybackState();
        }
    }

    static {
        // Runs once when the class loads, before any instance builds its data source factory.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    /**
     * Builds an HTTP-backed data source factory; with true it attaches the activity's bandwidth
     * meter as transfer listener, and with false none is attached.
     */
    public final DefaultDataSourceFactory buildDataSourceFactory(boolean useMeter) {
        DefaultBandwidthMeter meter = null;
        if (useMeter) {
            meter = this.bandwidthMeter;
        }
        // Each call creates a new manager with the same policy and installs it as the process-wide
        // default. This replaces whatever handler was there, including the static one.
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
        CookieHandler.setDefault(cookieManager);
        DefaultHttpDataSource.Factory config = new DefaultHttpDataSource.Factory();
        // An empty agent name falls back to the library's agent string, built from
        // "ExoPlayerDemo", the app version and the Android release.
        if (settings.getAgentName().isEmpty()) {
            config.setUserAgent(Util.getUserAgent(this, "ExoPlayerDemo"));
        } else {
            config.setUserAgent(settings.getAgentName());
        }
        config.setTransferListener(meter);
        // Redirects between http and https are followed, and a POST redirected with 302 stays a
        // POST.
        config.setAllowCrossProtocolRedirects(true);
        config.setKeepPostFor302Redirects(true);
        // DefaultDataSourceFactory sends http and https URIs to the HTTP factory and serves local
        // schemes, such as file and content, itself.
        return new DefaultDataSourceFactory(this, meter, config);
    }

}
