/*
 * Updates one of four player slots on the multi-screen activity when that slot's player reports
 * events, with mode choosing the slot: 0, 1 and 2 pick slots 1 to 3, and any other value picks
 * slot 4. Only the state-change and error callbacks do any work; every other Player.Listener
 * callback here is empty. On a state change it sets the visibility of that slot's progress bar,
 * its controls and two views found by id. On an error it releases the slot's player, nulls the
 * activity field that held it and shows the slot's placeholder. Its only state is the slot number
 * and the activity, and both callbacks write the activity's public fields directly.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

import com.norronex.dana.activity.MultipleScreenActivity;

import java.util.List;

public final class MultipleScreenPlayerListener implements Player.Listener {
    /**
     * Fixed slot selector. Every switch ends in default, so any value outside 0 to 2, negatives
     * included, drives slot 4 and its player4, controls4 and progressBar4 fields.
     */
    public final int mode;
    /**
     * Activity whose per-slot player, progress bar, controls and placeholder fields the two
     * working callbacks read and overwrite.
     */
    public final MultipleScreenActivity activity;

    public MultipleScreenPlayerListener(MultipleScreenActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * This override and the empty ones below give those events no effect, so slot views change
     * only through onPlayerStateChanged and onPlayerError.
     */
    @Override
    public final void onCues(CueGroup cueGroup) {

    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands availableCommands) {

    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {

    }

    @Override
    public final void onEvents(Player player, Player.Events events) {

    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

    }

    @Override
    public final void onTracksChanged(Tracks tracks) {

    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {

    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {

    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {

    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {

    }

    @Override
    public final void onRenderedFirstFrame() {

    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {

    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {

    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {

    }

    @Override
    public final void onCues(List cues) {

    }

    @Override
    public final void onMetadata(Metadata metadata) {

    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {

    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {

    }

    @Override
    public final void onVolumeChanged(float volume) {

    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {

    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {

    }

    /**
     * Only STATE_READY and STATE_BUFFERING change views; STATE_IDLE and STATE_ENDED fall through
     * every check to break and leave the slot as it was. playWhenReady is never read, so pausing a
     * ready player does not bring the spinner back.
     */
    @Override
    public final void onPlayerStateChanged(final boolean playWhenReady, final int playbackState) {
        // Example: a mode-2 listener told STATE_BUFFERING skips both ready checks and shows
        // progressBar3. Told STATE_READY next, it shows controls3 and both views, then hides
        // progressBar3 and breaks before the buffering check.
        switch (this.mode) {
            // The two ready checks are kept apart so the first reveals the slot's controls and
            // the second hides its spinner; merging them must keep both effects.
            case 0:
                if (playbackState == Player.STATE_READY) {
                    this.activity.findViewById(2131362750).setVisibility(View.VISIBLE);
                    this.activity.findViewById(2131362438).setVisibility(View.VISIBLE);
                    this.activity.controls1.setVisibility(View.VISIBLE);
                    // Only slot 1 clears isFirstLoad on ready; the other slots leave it unchanged,
                    // so the flag reflects slot 1 alone.
                    this.activity.isFirstLoad = Boolean.FALSE;
                }
                if (playbackState == Player.STATE_READY) {
                    this.activity.progressBar1.setVisibility(View.GONE);
                    break;
                }
                // Reached only when the state is not READY, since the ready branch above breaks
                // first.
                if (playbackState == Player.STATE_BUFFERING) {
                    this.activity.progressBar1.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            // Slot 2 mirrors slot 1 with its own pair of view ids, controls2 and progressBar2.
            // Each case uses a distinct id pair, so copy ids from the matching case when editing.
            case 1:
                if (playbackState == Player.STATE_READY) {
                    this.activity.findViewById(2131362752).setVisibility(View.VISIBLE);
                    this.activity.findViewById(2131362440).setVisibility(View.VISIBLE);
                    this.activity.controls2.setVisibility(View.VISIBLE);
                }
                if (playbackState == Player.STATE_READY) {
                    this.activity.progressBar2.setVisibility(View.GONE);
                    break;
                }
                if (playbackState == Player.STATE_BUFFERING) {
                    this.activity.progressBar2.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            case 2:
                if (playbackState == Player.STATE_READY) {
                    this.activity.findViewById(2131362751).setVisibility(View.VISIBLE);
                    // Slot 3 shows its controls before the second view, unlike slots 1 and 2; the
                    // order makes no visible difference because all three change in the same call.
                    this.activity.controls3.setVisibility(View.VISIBLE);
                    this.activity.findViewById(2131362439).setVisibility(View.VISIBLE);
                }
                if (playbackState == Player.STATE_READY) {
                    this.activity.progressBar3.setVisibility(View.GONE);
                    break;
                }
                if (playbackState == Player.STATE_BUFFERING) {
                    this.activity.progressBar3.setVisibility(View.VISIBLE);
                    break;
                }
                break;
            default:
                if (playbackState == Player.STATE_READY) {
                    this.activity.findViewById(2131362749).setVisibility(View.VISIBLE);
                    this.activity.controls4.setVisibility(View.VISIBLE);
                    this.activity.findViewById(2131362437).setVisibility(View.VISIBLE);
                }
                if (playbackState == Player.STATE_READY) {
                    this.activity.progressBar4.setVisibility(View.GONE);
                    break;
                }
                if (playbackState == Player.STATE_BUFFERING) {
                    this.activity.progressBar4.setVisibility(View.VISIBLE);
                    // return ends the method just as break would, because nothing follows the
                    // switch.
                    return;
                }
                break;
        }
    }

    /**
     * Resets only the slot chosen by mode to its placeholder and leaves the other slots' fields
     * untouched. The null check lets a repeated error, or one arriving after the slot was already
     * cleared, skip the teardown and still reset the views and show the toast.
     */
    @Override
    public final void onPlayerError(final PlaybackException error) {
        switch (this.mode) {
            case 0:
                if (this.activity.player1 != null) {
                    // Pause, stop and release run in that order before the field is nulled. Later
                    // code that tests player1 for null then sees the slot as empty instead of
                    // holding a released player.
                    this.activity.player1.setPlayWhenReady(false);
                    this.activity.player1.stop();
                    this.activity.player1.release();
                    this.activity.player1 = null;
                }
                // The spinner is hidden here because the released player sends no further state
                // change that would hide it.
                this.activity.progressBar1.setVisibility(View.GONE);
                this.activity.placeholder1.setVisibility(View.VISIBLE);
                // One view is made invisible and so keeps its space, while the other is removed
                // from the layout.
                this.activity.findViewById(2131362750).setVisibility(View.INVISIBLE);
                this.activity.findViewById(2131362438).setVisibility(View.GONE);
                // The error's own message text is shown for the short toast duration, with no
                // error code added.
                Toast.makeText(this.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case 1:
                // Slot 2 repeats the slot-1 teardown on player2 and its own views.
                if (this.activity.player2 != null) {
                    this.activity.player2.setPlayWhenReady(false);
                    this.activity.player2.stop();
                    this.activity.player2.release();
                    this.activity.player2 = null;
                }
                this.activity.progressBar2.setVisibility(View.GONE);
                this.activity.placeholder2.setVisibility(View.VISIBLE);
                this.activity.findViewById(2131362752).setVisibility(View.INVISIBLE);
                this.activity.findViewById(2131362440).setVisibility(View.GONE);
                Toast.makeText(this.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case 2:
                // Slot 3 repeats the same teardown on player3 and its views.
                if (this.activity.player3 != null) {
                    this.activity.player3.setPlayWhenReady(false);
                    this.activity.player3.stop();
                    this.activity.player3.release();
                    this.activity.player3 = null;
                }
                this.activity.progressBar3.setVisibility(View.GONE);
                this.activity.placeholder3.setVisibility(View.VISIBLE);
                this.activity.findViewById(2131362751).setVisibility(View.INVISIBLE);
                this.activity.findViewById(2131362439).setVisibility(View.GONE);
                Toast.makeText(this.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            default:
                // Any mode outside 0 to 2 tears down player4, matching the default branch of the
                // state callback.
                if (this.activity.player4 != null) {
                    this.activity.player4.setPlayWhenReady(false);
                    this.activity.player4.stop();
                    this.activity.player4.release();
                    this.activity.player4 = null;
                }
                this.activity.progressBar4.setVisibility(View.GONE);
                this.activity.placeholder4.setVisibility(View.VISIBLE);
                this.activity.findViewById(2131362749).setVisibility(View.INVISIBLE);
                this.activity.findViewById(2131362437).setVisibility(View.GONE);
                Toast.makeText(this.activity, error.getMessage(), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
