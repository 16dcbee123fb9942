/*
 * Plays a live channel and lets the user zap through AppConfig.playlist with prev/next buttons,
 * channel keys or an overlay list. startPlayback builds the stream URL, picks an HLS or
 * progressive source from that URL and starts playback. It also records the channel as recent and
 * requests its short programme guide. playChannel is the one path for changing channel: it wraps
 * the index, closes the list, resets retry state and stops the player before calling
 * startPlayback. The methods here all read AppConfig.playPosition, so it must stay a valid index
 * into AppConfig.playlist.
 */
package com.norronex.dana.activity;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.content.pm.ActivityInfo;

import com.norronex.dana.util.RequestHelper;
import com.norronex.dana.R;
import com.norronex.dana.util.player.CustomPlayerView;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

import app.adapters.BaseListAdapter;
import app.compat.PlaylistController;
import app.config.AppConfig;
import app.core.BaseActivity;
import app.database.DBHelper;
import app.listeners.ActionHandler;
import app.listeners.PlayerLiveClickListener;
import app.listeners.PlayerLiveResizeListener;
import app.listeners.PlayerStateListener;
import app.loader.TaskRunner;
import app.model.GroupItem;
import app.session.ApiClient;

/**
 * Live channel player. The channel list and the playing position come from AppConfig.playlist
 * and AppConfig.playPosition; an account's channel plays at <base>live/<user>/<pass>/<id>.<ext>
 * in the stored live format (2 m3u8, else ts), a playlist's channel at its own URL.
 */
public class PlayerLiveActivity extends BaseActivity {
    /**
     * Shared by every instance and installed as the default CookieHandler in onCreate.
     * HttpURLConnection, which DefaultHttpDataSource uses, then keeps cookies for the stream
     * requests.
     */
    public static final CookieManager COOKIE_MANAGER = new CookieManager();

    public ExoPlayer player;
    public CustomPlayerView playerView;
    public ProgressBar progressBar;
    public View retryButton;
    public ImageView playPauseButton;
    public ImageView favouriteButton;
    public View resizeButton;
    public View epgLayout;
    public TextView programTitle;
    public TextView programTime;
    public ChannelsPanel channelsPanel;
    public DBHelper dbHelper;
    public ApiClient prefs;
    public int retryCount = 1;
    /**
     * The URL last built by startPlayback; empty until the first channel plays.
     */
    public String streamUrl = "";

    /**
     * Mode indices differ from PlayerEpisodesActivity: here 0 is fit, 1 full screen and 2 zoom.
     * onCreate attaches fitListener first.
     */
    public final PlayerLiveResizeListener fullScreenListener = new PlayerLiveResizeListener(this, 1);
    public final PlayerLiveResizeListener zoomListener = new PlayerLiveResizeListener(this, 2);
    public final PlayerLiveResizeListener fitListener = new PlayerLiveResizeListener(this, 0);

    static {
        // Only cookies from the server that actually sent them are stored.
        COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_live);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Compared by identity, so a re-created activity doesn't reinstall the same manager.
        if (CookieHandler.getDefault() != COOKIE_MANAGER) {
            CookieHandler.setDefault(COOKIE_MANAGER);
        }
        dbHelper = new DBHelper(this);
        prefs = new ApiClient(this);
        progressBar = findViewById(R.id.pb_player_live);
        retryButton = findViewById(R.id.btn_live_retry);
        playPauseButton = findViewById(R.id.iv_live_play);
        favouriteButton = findViewById(R.id.iv_live_fav);
        resizeButton = findViewById(R.id.btn_live_resize);
        epgLayout = findViewById(R.id.ll_live_epg);
        programTitle = findViewById(R.id.tv_live_program_title);
        programTime = findViewById(R.id.tv_live_program_time);

        // Built with defaults because startPlayback hands the player a ready MediaSource for each
        // channel.
        player = new ExoPlayer.Builder(this).build();
        player.addListener(new PlayerStateListener(this, 2));
        playerView = findViewById(R.id.player_view_live);
        playerView.setPlayer(player);

        retryButton.setOnClickListener(new PlayerLiveClickListener(this, 0));
        playPauseButton.setOnClickListener(new PlayerLiveClickListener(this, 1));
        favouriteButton.setOnClickListener(new PlayerLiveClickListener(this, 2));
        findViewById(R.id.btn_live_tracks).setOnClickListener(new PlayerLiveClickListener(this, 3));
        findViewById(R.id.btn_live_multi).setOnClickListener(new PlayerLiveClickListener(this, 4));
        findViewById(R.id.btn_live_guide).setOnClickListener(new PlayerLiveClickListener(this, 5));
        findViewById(R.id.btn_live_options).setOnClickListener(new PlayerLiveClickListener(this, 6));
        findViewById(R.id.btn_live_back).setOnClickListener(new PlayerLiveClickListener(this, 7));
        findViewById(R.id.btn_live_channels).setOnClickListener(new PlayerLiveClickListener(this, 8));
        // These can pass -1 or playlist.size(); playChannel wraps both ends of the list.
        findViewById(R.id.btn_live_prev).setOnClickListener(v -> playChannel(AppConfig.playPosition - 1));
        findViewById(R.id.btn_live_next).setOnClickListener(v -> playChannel(AppConfig.playPosition + 1));
        resizeButton.setOnClickListener(fitListener);
        // Must come after setContentView, because ChannelsPanel's field initialisers call
        // findViewById when it is constructed.
        channelsPanel = new ChannelsPanel();
        startPlayback();
    }

    /** Plays AppConfig.playlist[AppConfig.playPosition] and shows its favourite mark and guide. */
    public final void startPlayback() {
        GroupItem channel = (GroupItem) AppConfig.playlist.get(AppConfig.playPosition);
        // Read on every call, so a changed login type or live format applies from the next channel
        // on.
        SharedPreferences settings = getSharedPreferences("setting_streambox", MODE_PRIVATE);
        // With a playlist login, streamId already holds the channel's full stream URL.
        if ("playlist".equals(settings.getString("login_type", ""))) {
            streamUrl = channel.streamId;
        } else {
            // A live_format of 2 selects m3u8; any other value, including the default 0, gives ts.
            // Example: stream 42 in format 2 gives <base>live/<user>/<pass>/42.m3u8.
            String ext = settings.getInt("live_format", 0) == 2 ? "m3u8" : "ts";
            streamUrl = prefs.buildBaseUrl() + "live/" + prefs.getUsername() + "/" + prefs.getPassword()
                    + "/" + channel.streamId + "." + ext;
        }
        // Boolean.TRUE.equals treats a null result the same as false, so null shows the
        // not-favourite icon.
        favouriteButton.setImageResource(Boolean.TRUE.equals(dbHelper.isFavorite("fav_live", channel.streamId))
                ? 2131231109 : 2131231110);
        playPauseButton.setVisibility(View.VISIBLE);
        Uri uri = Uri.parse(streamUrl);
        // Allowing cross-protocol redirects lets an http URL that redirects to https, or the
        // reverse, still play. DefaultHttpDataSource rejects such redirects by default.
        DataSource.Factory source = new DefaultDataSource.Factory(this,
                new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true));
        MediaItem item = MediaItem.fromUri(uri);
        // inferContentType goes by the URI's extension. A .m3u8 URL gets the HLS source; .ts and
        // any URL without a recognised extension play progressively.
        MediaSource media = Util.inferContentType(uri) == C.CONTENT_TYPE_HLS
                ? new HlsMediaSource.Factory(source).createMediaSource(item)
                : new ProgressiveMediaSource.Factory(source).createMediaSource(item);
        player.setMediaSource(media);
        player.prepare();
        player.setPlayWhenReady(true);
        // Recording the recent channel is best effort: a database failure is only printed and
        // playback carries on. live_limit (default 20) is passed as the list's limit.
        try {
            dbHelper.addStream("recent_live", channel, settings.getInt("live_limit", 20));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Requested after playback starts, so a slow guide request doesn't delay the video.
        showGuide();
    }

    /** Zaps to the channel at position (wrapping round the list). */
    public final void playChannel(int position) {
        int size = AppConfig.playlist.size();
        // Java's % keeps the dividend's sign, hence the extra + size. With 10 channels, -1 gives
        // (-1 + 10) % 10 = 9 and 10 gives (0 + 10) % 10 = 0.
        AppConfig.playPosition = (position % size + size) % size;
        channelsPanel.close();
        // The new channel gets a fresh retry count, and any retry button left from the previous
        // channel is hidden.
        retryCount = 1;
        retryButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        // Stops the old stream before the new media source replaces it.
        player.stop();
        startPlayback();
    }

    /** Asks for the playing channel's current programme (ActionHandler case 9 shows it). */
    public final void showGuide() {
        String streamId = ((GroupItem) AppConfig.playlist.get(AppConfig.playPosition)).streamId;
        // TaskRunner sends a get_short_epg request for this stream_id with the account's
        // credentials. ActionHandler case 9 receives the result.
        new TaskRunner(this, new ActionHandler(9, this), RequestHelper.itemForm("get_short_epg", "stream_id", streamId,
                prefs.getUsername(), prefs.getPassword())).execute();
    }

    /** Shows the playback controls. */
    public final void showOptions() {
        playerView.showController();
    }

    @Override
    public void onBackPressed() {
        // Back closes the channel overlay first; only a second press leaves the activity.
        if (channelsPanel.isOpen()) {
            channelsPanel.close();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Channel up moves to +1 and channel down to -1, both through playChannel so they wrap.
        // Returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_CHANNEL_UP) {
            playChannel(AppConfig.playPosition + 1);
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN) {
            playChannel(AppConfig.playPosition - 1);
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
        super.onDestroy();
        player.release();
    }

    /** The channel list over the video; a pick plays that channel. */
    public final class ChannelsPanel {
        /**
         * Both views are looked up when the panel is constructed, so the layout must already be
         * set.
         */
        public final View panel = findViewById(R.id.ll_live_channels);
        public final RecyclerView list = findViewById(R.id.rv_live_channels);

        ChannelsPanel() {
            list.setLayoutManager(new LinearLayoutManager(PlayerLiveActivity.this));
            // The adapter uses AppConfig.playlist itself, so its rows match the positions
            // playChannel indexes. PlaylistController 9 handles the picks.
            list.setAdapter(new BaseListAdapter(PlayerLiveActivity.this, AppConfig.playlist,
                    new PlaylistController(9, PlayerLiveActivity.this)));
        }

        /** Opens the list at the playing channel. */
        public final void open() {
            panel.setVisibility(View.VISIBLE);
            // Scrolls to the playing channel and takes focus so a D-pad starts on that row.
            list.scrollToPosition(AppConfig.playPosition);
            list.requestFocus();
        }

        public final boolean isOpen() {
            // The panel's visibility is its only open/closed state.
            return panel.getVisibility() == View.VISIBLE;
        }

        public final void close() {
            panel.setVisibility(View.GONE);
        }
    }
}
