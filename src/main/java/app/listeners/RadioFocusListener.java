/*
 * Pauses the radio when the app loses audio focus, briefly or for good, by checking the static
 * player in RadioActivity and calling the activity's pause.
 */
package app.listeners;

import android.media.AudioManager;

import com.norronex.dana.activity.RadioActivity;

public final class RadioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    public final RadioActivity activity;

    public RadioFocusListener(RadioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Pause the radio when audio focus is lost, temporarily or for good
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
                || focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            try {
                // Only a player set to play is paused, and any exception here is logged. Regained
                // focus is not handled, so playback does not restart by itself.
                if (RadioActivity.player.getPlayWhenReady()) {
                    activity.pause();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
