/*
 * Runs up to four ExoPlayer instances side by side, each bound to one numbered slot (1 to 4). A
 * slot's views are reached through small slot-to-field helpers. onCreate wires the per-slot click
 * and long-press listeners, applies the saved layout and may start the first channel. Picker
 * results arrive in onActivityResult and go to play, which replaces the slot's player and
 * re-applies selectScreen so only the selected slot has sound. release and applyScreenCount set a
 * slot's player back to null, and the lifecycle methods pause, resume and finally release every
 * player that is not null.
 */
package com.norronex.dana.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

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

import com.norronex.dana.util.Dialogs;
import com.norronex.dana.R;
import com.norronex.dana.util.player.CustomPlayerView;

import app.core.BaseActivity;
import app.listeners.ActionHandler;
import app.listeners.MultiScreenClickListener;
import app.listeners.MultiScreenLongClickListener;
import app.listeners.MultipleScreenPlayerListener;
import app.session.ApiClient;
import app.window.WindowHelper;

/**
 * Up to four live channels at once. The layout (1 to 5, see LAYOUTS) is the saved screen_data,
 * or is asked for on opening when is_screen is set. A tap on an empty slot picks its channel in
 * FilterActivity (an account) or FilterPlaylistActivity (a playlist), request codes 101 to 104;
 * a tap on a playing slot makes it the one heard; a long press removes its player. Opened from
 * the live player with is_player and stream_id, that channel plays in the first slot.
 */
public class MultipleScreenActivity extends BaseActivity {

    /** The slots each layout shows: one, two side by side, three, four, two one above the other. */
    private static final int[][] LAYOUTS = {{1}, {1, 2}, {1, 2, 3}, {1, 2, 3, 4}, {1, 3}};

    /**
     * Slot n's player, or null when the slot has none; in this class only play and release assign
     * them.
     */
    public ExoPlayer player1, player2, player3, player4;
    public CustomPlayerView playerView1, playerView2, playerView3, playerView4;
    public View emptyView1, emptyView2, emptyView3, emptyView4;
    public View placeholder1, placeholder2, placeholder3, placeholder4;
    public ImageView iconView1, iconView2, iconView3, iconView4;
    public View controls1, controls2, controls3, controls4;
    public ProgressBar progressBar1, progressBar2, progressBar3, progressBar4;
    /** TRUE until the first slot's player is ready. */
    public Boolean isFirstLoad = true;
    /** The slot whose player is heard; the others play muted. */
    public int selectedScreen = 1;
    public ApiClient prefs;
    /**
     * The four slot containers in order, so slot n is slots[n - 1].
     */
    public View[] slots;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_screen);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);
        WindowHelper.keepScreenOn(this);
        prefs = new ApiClient(this);

        slots = new View[]{findViewById(R.id.slot_1), findViewById(R.id.slot_2), findViewById(R.id.slot_3), findViewById(R.id.slot_4)};
        playerView1 = findViewById(R.id.player_view_1);
        playerView2 = findViewById(R.id.player_view_2);
        playerView3 = findViewById(R.id.player_view_3);
        playerView4 = findViewById(R.id.player_view_4);
        emptyView1 = findViewById(R.id.empty_view_1);
        emptyView2 = findViewById(R.id.empty_view_2);
        emptyView3 = findViewById(R.id.empty_view_3);
        emptyView4 = findViewById(R.id.empty_view_4);
        placeholder1 = findViewById(R.id.placeholder_1);
        placeholder2 = findViewById(R.id.placeholder_2);
        placeholder3 = findViewById(R.id.placeholder_3);
        placeholder4 = findViewById(R.id.placeholder_4);
        iconView1 = findViewById(R.id.icon_view_1);
        iconView2 = findViewById(R.id.icon_view_2);
        iconView3 = findViewById(R.id.icon_view_3);
        iconView4 = findViewById(R.id.icon_view_4);
        controls1 = findViewById(R.id.controls_1);
        controls2 = findViewById(R.id.controls_2);
        controls3 = findViewById(R.id.controls_3);
        controls4 = findViewById(R.id.controls_4);
        progressBar1 = findViewById(R.id.progress_1);
        progressBar2 = findViewById(R.id.progress_2);
        progressBar3 = findViewById(R.id.progress_3);
        progressBar4 = findViewById(R.id.progress_4);
        // Each slot gets four listeners: empty view and placeholder taps carry code slot - 1 (0 to
        // 3), a tap on the slot itself carries slot + 3 (4 to 7), and a long press carries slot -
        // 1. For slot 2 these are 1, 1, 5 and 1.
        for (int slot = 1; slot <= 4; slot++) {
            // The players' built-in controls are turned off; taps go to the slot's own listeners
            // instead.
            playerView(slot).setUseController(false);
            emptyView(slot).setOnClickListener(new MultiScreenClickListener(this, slot - 1));
            placeholder(slot).setOnClickListener(new MultiScreenClickListener(this, slot - 1));
            slots[slot - 1].setOnClickListener(new MultiScreenClickListener(this, slot + 3));
            slots[slot - 1].setOnLongClickListener(new MultiScreenLongClickListener(this, slot - 1));
        }

        // prefs.context is read as the SharedPreferences store for screen_data, is_screen,
        // live_format and login_type.
        SharedPreferences settings = (SharedPreferences) prefs.context;
        // This runs before any player exists, so here it only decides which slots are visible.
        applyScreenCount(settings.getInt("screen_data", SettingMultiScreenActivity.DEFAULT_LAYOUT));
        // is_screen defaults to true, so the layout dialog appears unless the setting has been
        // stored as false; ActionHandler 7 receives the choice.
        if (settings.getBoolean("is_screen", true)) {
            Dialogs.showScreenModes(this, new ActionHandler(7, this));
        }
        if (getIntent().getBooleanExtra("is_player", false)) {
            // This runs after the layout is applied, so slot 1's player is created in a slot that
            // is already shown.
            play(1, getIntent().getStringExtra("stream_id"));
        }
    }

    /** Opens the channel picker for a slot; requestCode 101 to 104 names the slot. */
    public final void pickChannel(int requestCode) {
        // Which picker opens is decided by the login type at the moment of the tap.
        Class<?> picker = isPlaylist() ? FilterPlaylistActivity.class : FilterActivity.class;
        startActivityForResult(new Intent(this, picker), requestCode);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 101 to 104 with RESULT_OK and a stream_id are used, so a cancelled
        // pick or a missing extra leaves the slot as it was. Code 103, for example, plays in slot
        // 3.
        if (requestCode >= 101 && requestCode <= 104 && resultCode == RESULT_OK && data != null
                && data.getStringExtra("stream_id") != null) {
            play(requestCode - 100, data.getStringExtra("stream_id"));
        }
    }

    /** Makes a slot's player the one heard. */
    public final void selectScreen(int screen) {
        selectedScreen = screen;
        for (int slot = 1; slot <= 4; slot++) {
            ExoPlayer player = player(slot);
            if (player != null) {
                // The selected slot gets full volume and the others silence; slots without a
                // player are skipped.
                player.setVolume(slot == screen ? 1f : 0f);
            }
            iconView(slot).setImageResource(R.drawable.ic_screen_sound);
            // The sound icon shows only on the selected slot and only while it has a player, so
            // selecting an empty slot shows no icon at all.
            iconView(slot).setVisibility(slot == screen && player != null ? View.VISIBLE : View.GONE);
        }
    }

    /** Shows the slots of layout mode (1 to 5) and stops the players of the slots it hides. */
    public final void applyScreenCount(int mode) {
        // mode is clamped to 1..5 before indexing, so 0 or less behaves as 1 and 6 or more as 5;
        // mode 5 picks {1, 3}.
        int[] layout = LAYOUTS[Math.max(1, Math.min(mode, LAYOUTS.length)) - 1];
        for (int slot = 1; slot <= 4; slot++) {
            boolean shown = false;
            for (int s : layout) {
                // A slot is shown when the layout lists it; with {1, 3}, slots 1 and 3 are visible
                // and slots 2 and 4 hidden.
                shown |= s == slot;
            }
            slots[slot - 1].setVisibility(shown ? View.VISIBLE : View.GONE);
            // A hidden slot that has a player is released and put back to its empty view. Showing
            // the slot again later gives an empty slot, not the old channel.
            if (!shown && player(slot) != null) {
                release(slot);
                playerView(slot).setVisibility(View.GONE);
                progressBar(slot).setVisibility(View.GONE);
                emptyView(slot).setVisibility(View.VISIBLE);
            }
        }
        // The bottom row is visible when slot 3 or 4 is; layouts {1} and {1, 2} hide it, {1, 3}
        // shows it.
        boolean bottom = slots[2].getVisibility() == View.VISIBLE || slots[3].getVisibility() == View.VISIBLE;
        findViewById(R.id.row_bottom).setVisibility(bottom ? View.VISIBLE : View.GONE);
    }

    /**
     * Plays a channel in a slot: a playlist's stream_id is its URL, an account's channel plays at
     * base/live/user/password/id in the stored live format (2 m3u8, else ts).
     */
    public final void play(int slot, String streamId) {
        String url = streamId;
        if (!isPlaylist()) {
            // live_format 2 gives m3u8; any other stored value, or none, gives ts.
            String ext = ((SharedPreferences) prefs.context).getInt("live_format", 0) == 2 ? "m3u8" : "ts";
            // With base B, user u, password p, stream 123 and format 2, this gives B +
            // live/u/p/123.m3u8. No slash is added between the base and live/.
            url = prefs.buildBaseUrl() + "live/" + prefs.getUsername() + "/" + prefs.getPassword() + "/" + streamId + "." + ext;
        }
        // Any player already in the slot is stopped and released before a new one is built, so
        // replacing a channel never leaves two players on one slot.
        release(slot);
        ExoPlayer player = new ExoPlayer.Builder(this).build();
        // The listener gets the 0-based slot index, slot - 1.
        player.addListener(new MultipleScreenPlayerListener(this, slot - 1));
        switch (slot) {
            case 1: player1 = player; break;
            case 2: player2 = player; break;
            case 3: player3 = player; break;
            // Slot numbers other than 1 to 3 all go to slot 4 here, as they do in the slot helpers
            // below.
            default: player4 = player; break;
        }
        playerView(slot).setPlayer(player);
        playerView(slot).setVisibility(View.VISIBLE);
        emptyView(slot).setVisibility(View.GONE);
        placeholder(slot).setVisibility(View.GONE);
        progressBar(slot).setVisibility(View.VISIBLE);

        Uri uri = Uri.parse(url);
        // HTTP requests may follow redirects that switch between http and https.
        DataSource.Factory source = new DefaultDataSource.Factory(this,
                new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true));
        MediaItem item = MediaItem.fromUri(uri);
        // The content type is inferred from the URI, so an address ending in .m3u8 gets an HLS
        // source and a .ts address gets a progressive one.
        MediaSource media = Util.inferContentType(uri) == C.CONTENT_TYPE_HLS
                ? new HlsMediaSource.Factory(source).createMediaSource(item)
                : new ProgressiveMediaSource.Factory(source).createMediaSource(item);
        player.setMediaSource(media);
        player.prepare();
        player.setPlayWhenReady(true);
        // Re-applying the current selection sets the new player's volume, so it is heard only if
        // its slot is the selected one; the sound icons are refreshed too.
        selectScreen(selectedScreen);
    }

    private boolean isPlaylist() {
        // A missing login_type reads as empty and counts as an account.
        return "playlist".equals(((SharedPreferences) prefs.context).getString("login_type", ""));
    }

    private void release(int slot) {
        ExoPlayer player = player(slot);
        if (player != null) {
            // The player is stopped and released, then its field is set to null, so every later
            // check in this class treats the slot as empty.
            player.stop();
            player.release();
        }
        switch (slot) {
            case 1: player1 = null; break;
            case 2: player2 = null; break;
            case 3: player3 = null; break;
            default: player4 = null; break;
        }
    }

    private ExoPlayer player(int slot) {
        // Any slot other than 1, 2 or 3 resolves to slot 4's field.
        return slot == 1 ? player1 : slot == 2 ? player2 : slot == 3 ? player3 : player4;
    }

    private CustomPlayerView playerView(int slot) {
        return slot == 1 ? playerView1 : slot == 2 ? playerView2 : slot == 3 ? playerView3 : playerView4;
    }

    private View emptyView(int slot) {
        return slot == 1 ? emptyView1 : slot == 2 ? emptyView2 : slot == 3 ? emptyView3 : emptyView4;
    }

    private View placeholder(int slot) {
        return slot == 1 ? placeholder1 : slot == 2 ? placeholder2 : slot == 3 ? placeholder3 : placeholder4;
    }

    private ImageView iconView(int slot) {
        return slot == 1 ? iconView1 : slot == 2 ? iconView2 : slot == 3 ? iconView3 : iconView4;
    }

    private ProgressBar progressBar(int slot) {
        return slot == 1 ? progressBar1 : slot == 2 ? progressBar2 : slot == 3 ? progressBar3 : progressBar4;
    }

    @Override
    public final void onPause() {
        super.onPause();
        for (int slot = 1; slot <= 4; slot++) {
            if (player(slot) != null) {
                // Players pause with the activity but keep their media, so onResume can set them
                // playing again.
                player(slot).setPlayWhenReady(false);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        for (int slot = 1; slot <= 4; slot++) {
            if (player(slot) != null) {
                player(slot).setPlayWhenReady(true);
            }
        }
    }

    @Override
    public final void onDestroy() {
        for (int slot = 1; slot <= 4; slot++) {
            // Every slot is released, so no player of this class outlives the activity.
            release(slot);
        }
        super.onDestroy();
    }
}
