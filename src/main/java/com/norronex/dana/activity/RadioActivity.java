/*
 * Plays live streams as audio. The station list comes from ActivitySession.getAllLiveStreams, and
 * a pick builds the account's .ts live URL and starts it. play requests audio focus and then sets
 * playWhenReady; pause only clears it. The button toggles between the two, and its label follows
 * the player through a listener, so every pause path updates it. The player is a static field set
 * in onCreate and nulled in onDestroy. The phone-state receiver is registered in onCreate and
 * unregistered in onDestroy.
 */
package com.norronex.dana.activity;

import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.content.pm.ActivityInfo;

import com.norronex.dana.R;

import java.util.ArrayList;

import app.adapters.BaseListAdapter;
import app.core.BaseActivity;
import app.list.ChannelSelectListener;
import app.listeners.NotificationHelper;
import app.listeners.PhoneStateReceiver;
import app.listeners.RadioFocusListener;
import app.model.GroupItem;
import app.session.ActivitySession;
import app.session.ApiClient;
import app.util.Utils;
import app.window.WindowHelper;

/**
 * The radio: plays the sound of the account's live channels. It pauses when another app takes the
 * audio focus (RadioFocusListener) and when a call rings or is answered (PhoneStateReceiver).
 */
public class RadioActivity extends BaseActivity implements ChannelSelectListener {
    /**
     * Static, so it is reachable without the activity instance. It is null before the first
     * onCreate and after onDestroy.
     */
    public static ExoPlayer player;

    public ArrayList stations;
    public ApiClient prefs;
    public TextView playButton, titleView;
    public AudioManager audioManager;
    public RadioFocusListener focusListener;
    /**
     * Created with the activity, so onDestroy unregisters the same instance that onCreate
     * registered.
     */
    public final PhoneStateReceiver phoneStateReceiver = new PhoneStateReceiver();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radio);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);
        findViewById(R.id.rll_background).setBackgroundResource(Utils.getThemeBackground(this));
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());

        prefs = new ApiClient(this);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        focusListener = new RadioFocusListener(this);
        player = new ExoPlayer.Builder(this).build();
        playButton = findViewById(R.id.btn_radio_play);
        titleView = findViewById(R.id.tv_radio_title);
        // The button follows the player, also when a call pauses it (PhoneStateReceiver).
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                playButton.setText(playWhenReady ? R.string.radio_pause : R.string.radio_play);
            }
        });
        // A tap pauses while playing. Otherwise it plays only if a station was loaded, so with no
        // pick yet it does nothing.
        playButton.setOnClickListener(v -> {
            if (player.getPlayWhenReady()) {
                pause();
            } else if (player.getMediaItemCount() > 0) {
                play();
            }
        });

        // An empty station list hides the list and shows the empty view instead.
        stations = new ActivitySession(this).getAllLiveStreams();
        RecyclerView list = findViewById(R.id.rv_radio);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new BaseListAdapter(this, stations, this));
        list.setVisibility(stations.isEmpty() ? View.GONE : View.VISIBLE);
        findViewById(R.id.fl_empty).setVisibility(stations.isEmpty() ? View.VISIBLE : View.GONE);

        IntentFilter filter = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        // Both branches register the same receiver, which the single unregisterReceiver call in
        // onDestroy undoes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NotificationHelper.registerReceiverCompat(this, phoneStateReceiver, filter);
        } else {
            registerReceiver(phoneStateReceiver, filter);
        }
    }

    /** A station picked in the list. */
    @Override
    public void onPosition(int position) {
        GroupItem station = (GroupItem) stations.get(position);
        titleView.setText(station.name);
        // Always uses the .ts extension, whatever live_format is stored. Example: stream 7 gives
        // <base>live/<user>/<pass>/7.ts.
        player.setMediaItem(MediaItem.fromUri(prefs.buildBaseUrl() + "live/" + prefs.getUsername() + "/"
                + prefs.getPassword() + "/" + station.streamId + ".ts"));
        player.prepare();
        play();
    }

    public final void play() {
        // The result of the focus request isn't checked, so playback starts either way.
        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        player.setPlayWhenReady(true);
    }

    public final void pause() {
        player.setPlayWhenReady(false);
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered and focus abandoned before the player is released, and the
        // static field is cleared last.
        unregisterReceiver(phoneStateReceiver);
        audioManager.abandonAudioFocus(focusListener);
        player.release();
        player = null;
        super.onDestroy();
    }
}
