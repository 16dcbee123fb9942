/*
 * Player callback shared by five player screens. Mode picks the activity type that each callback
 * casts to: 0 download, 1 episodes, 2 live, 3 movie, and any other value single URL. A mode that
 * does not match the activity passed in fails with ClassCastException at the first callback that
 * casts. Only three callbacks do work: onIsPlayingChanged ties keep-screen-on to playback,
 * onPlayerStateChanged toggles the spinner and resets retryCount on ready, and onPlayerError
 * retries or gives up. The retry counter lives on the activity, so the ready reset and the error
 * path's comparison against 5 work on the same field.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.os.Handler;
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

import com.norronex.dana.activity.PlayerDownloadActivity;
import com.norronex.dana.activity.PlayerEpisodesActivity;
import com.norronex.dana.activity.PlayerLiveActivity;
import com.norronex.dana.activity.PlayerMovieActivity;
import com.norronex.dana.activity.PlayerSingleURLActivity;

import app.tasks.DelayedAction;

import java.util.List;

public final class PlayerStateListener implements Player.Listener {
    /**
     * Chooses both the cast target and the branch taken in every callback, so it must match the
     * activity type passed in.
     */
    public final int mode;
    /**
     * Held as the common AppCompatActivity type and cast on each call, which lets one class serve
     * all five screens.
     */
    public final androidx.appcompat.app.AppCompatActivity activity;

    public PlayerStateListener(androidx.appcompat.app.AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * This override and the other empty ones give their events no effect on any screen.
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

    /**
     * Keeps the display awake only while the player is actually playing. Media3 reports isPlaying
     * as false while paused, buffering, ended or failed, so in those states the screen may sleep.
     */
    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {

        switch (this.mode) {

            // Each case casts to the screen chosen by mode and sets keepScreenOn on that screen's
            // playerView.
            case 0:
                ((PlayerDownloadActivity) this.activity).playerView.setKeepScreenOn(isPlaying);
                return;

            case 1:
                ((PlayerEpisodesActivity) this.activity).playerView.setKeepScreenOn(isPlaying);
                return;

            case 2:
                ((PlayerLiveActivity) this.activity).playerView.setKeepScreenOn(isPlaying);
                return;

            case 3:
                ((PlayerMovieActivity) this.activity).playerView.setKeepScreenOn(isPlaying);
                return;

            default:
                ((PlayerSingleURLActivity) this.activity).playerView.setKeepScreenOn(isPlaying);
                return;

        }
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
     * STATE_READY and STATE_BUFFERING are handled for every mode; STATE_ENDED is handled only for
     * episodes (autoplay) and movies (marking watched). STATE_IDLE leaves every screen unchanged.
     */
    @Override
    public final void onPlayerStateChanged(final boolean playWhenReady, int playbackState) {
        switch (this.mode) {

            case 0:
                // Download mode only toggles the spinner, because its error path never retries and
                // keeps no counter.
                if (playbackState == Player.STATE_READY) {
                    ((PlayerDownloadActivity) this.activity)
                            .progressBar
                            .setVisibility(View.GONE);

                    return;
                }

                if (playbackState == Player.STATE_BUFFERING) {
                    ((PlayerDownloadActivity) this.activity).progressBar.setVisibility(View.VISIBLE);

                    return;
                }

                break;

            case 1:
                if (playbackState == Player.STATE_READY) {
                    final PlayerEpisodesActivity playerEpisodesActivity = (PlayerEpisodesActivity) this.activity;
                    playerEpisodesActivity.progressBar.setVisibility(View.GONE);
                    // Resetting to 1 on ready gives a later error a fresh retry budget instead of
                    // continuing the earlier count.
                    playerEpisodesActivity.retryCount = 1;

                } else if (playbackState == Player.STATE_BUFFERING) {
                    ((PlayerEpisodesActivity) this.activity).progressBar.setVisibility(View.VISIBLE);

                } else if (playbackState == Player.STATE_ENDED) {
                    final PlayerEpisodesActivity episodesActivity = (PlayerEpisodesActivity) this.activity;
                    // The helper's context field is cast to SharedPreferences and read with a
                    // false default, so autoplay stays off until "is_autoplay_epg" is stored as
                    // true.
                    if (((SharedPreferences) episodesActivity.prefsHelper.context).getBoolean("is_autoplay_epg", false)) {
                        // DelayedAction with mode 10 runs 30 ms later on the handler of the thread
                        // calling onPlayerStateChanged, not inline inside the callback.
                        new Handler().postDelayed(new DelayedAction(10, episodesActivity), 30L);
                    }
                }
                // Episodes mode returns instead of breaking; in both cases the method ends here.
                return;

            case 2:
                if (playbackState == Player.STATE_READY) {
                    final PlayerLiveActivity playerLiveActivity = (PlayerLiveActivity) this.activity;
                    // The play/pause icon is set on ready, since onPlayerError swaps it on final failure.
                    playerLiveActivity.playPauseButton.setImageResource(2131231141);
                    playerLiveActivity.progressBar.setVisibility(View.GONE);
                    // Live mode resets the same counter on ready, so a stream that recovers also
                    // regains its full retry budget.
                    playerLiveActivity.retryCount = 1;

                } else if (playbackState == Player.STATE_BUFFERING) {
                    ((PlayerLiveActivity) this.activity).progressBar.setVisibility(View.VISIBLE);
                }

                break;

            case 3:
                if (playbackState == Player.STATE_READY) {
                    final PlayerMovieActivity playerMovieActivity = (PlayerMovieActivity) this.activity;
                    playerMovieActivity.progressBar.setVisibility(View.GONE);
                    playerMovieActivity.retryCount = 1;

                } else if (playbackState == Player.STATE_BUFFERING) {
                    ((PlayerMovieActivity) this.activity).progressBar.setVisibility(View.VISIBLE);

                } else if (playbackState == Player.STATE_ENDED) {
                    PlayerMovieActivity movieActivity = (PlayerMovieActivity) this.activity;
                    try {
                        // Marking as watched (no resume position) runs only once playback ends; a
                        // failure is logged and does not stop the callback.
                        movieActivity.recentMoviesStore.saveRecent("0", movieActivity.streamId, movieActivity.movieName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Reached for STATE_IDLE too, with no change in movie mode.
                return;

            default:
                // Single-URL mode, like live mode, ignores STATE_ENDED.
                if (playbackState == Player.STATE_READY) {
                    final PlayerSingleURLActivity playerSingleURLActivity = (PlayerSingleURLActivity) this.activity;
                    playerSingleURLActivity.progressBar.setVisibility(View.GONE);
                    playerSingleURLActivity.retryCount = 1;

                } else if (playbackState == Player.STATE_BUFFERING) {
                    ((PlayerSingleURLActivity) this.activity).progressBar.setVisibility(View.VISIBLE);
                }

                break;
        }
    }

    /**
     * Example for modes 1 to 4 after a ready reset has set retryCount to 1: successive errors
     * raise it to 2, 3, 4 and 5, showing "2/5" to "5/5" and starting a new attempt each time. The
     * next error finds 5, which is not below 5, and gives up, so there are five attempts in all,
     * counting the first.
     */
    @Override
    public final void onPlayerError(final PlaybackException error) {
        // Retries playback up to five times before giving up

        switch (this.mode) {

            // Download mode gives up on the first error: it stops the player, hides the spinner
            // and reports the error code name without retrying.
            case 0:
                ((PlayerDownloadActivity) this.activity).player.stop();
                ((PlayerDownloadActivity) this.activity).progressBar.setVisibility(View.GONE);
                // error.getErrorCodeName() is concatenated, so a null value from it throws NullPointerException
                // here.
                com.norronex.dana.util.Dialogs.toast(this.activity, "Failed : "
                        .concat(error.getErrorCodeName()), Toast.LENGTH_SHORT);
                return;

            case 1:
                final PlayerEpisodesActivity playerEpisodesActivity = (PlayerEpisodesActivity) this.activity;
                // Read from the activity field that onPlayerStateChanged resets to 1 on ready.
                int episodeRetries = playerEpisodesActivity.retryCount;

                if (episodeRetries < 5) {
                    playerEpisodesActivity.retryCount = episodeRetries + 1;

                    // The toast is built after the increment, so the first retry shows "2/5".
                    Toast
                            .makeText(
                                    playerEpisodesActivity,
                                    "Playback error - "
                                            + String.valueOf(playerEpisodesActivity.retryCount)
                                            + "/5 "
                                            + error.getMessage(),
                                    Toast.LENGTH_SHORT
                            )
                            .show();

                    playerEpisodesActivity.startPlayback();
                    return;

                } else {
                    // The counter goes back to 1 on giving up, so a later manual restart gets the
                    // full retry budget again.
                    playerEpisodesActivity.retryCount = 1;
                    // stop is called on the activity's player field directly, so that field has to
                    // be non-null whenever an error arrives in this mode.
                    playerEpisodesActivity.player.stop();
                    playerEpisodesActivity.progressBar.setVisibility(View.GONE);
                    com.norronex.dana.util.Dialogs.toast(playerEpisodesActivity, "Failed : "
                            .concat(error.getErrorCodeName()), Toast.LENGTH_SHORT);
                }

                break;

            case 2:
                final PlayerLiveActivity playerLiveActivity = (PlayerLiveActivity) this.activity;
                int liveRetries = playerLiveActivity.retryCount;

                if (liveRetries < 5) {
                    playerLiveActivity.retryCount = liveRetries + 1;

                    Toast
                            .makeText(
                                    playerLiveActivity,
                                    "Playback error - "
                                            + String.valueOf(playerLiveActivity.retryCount)
                                            + "/5 "
                                            + error.getMessage(),
                                    Toast.LENGTH_SHORT
                            )
                            .show();

                    // Live retries restart through startPlayback, the same method that the retry
                    // button in PlayerLiveClickListener mode 0 calls.
                    playerLiveActivity.startPlayback();
                    return;

                } else {
                    playerLiveActivity.retryCount = 1;
                    // On giving up, live mode also shows the retry button, which
                    // PlayerLiveClickListener mode 0 hides again. It sets the paused icon on
                    // play/pause and then hides that button; the icon is replaced on the next
                    // ready.
                    playerLiveActivity.player.stop();
                    playerLiveActivity.retryButton.setVisibility(View.VISIBLE);
                    playerLiveActivity.progressBar.setVisibility(View.GONE);
                    playerLiveActivity.playPauseButton.setImageResource(2131231145);
                    playerLiveActivity.playPauseButton.setVisibility(View.GONE);
                    com.norronex.dana.util.Dialogs.toast(playerLiveActivity, "Failed : "
                            .concat(error.getErrorCodeName()), Toast.LENGTH_SHORT);
                }

                break;

            case 3:
                // The current position, a long in milliseconds, is cast to int before it is passed
                // to playStream.
                final PlayerMovieActivity playerMovieActivity = (PlayerMovieActivity) this.activity;
                int movieRetries = playerMovieActivity.retryCount;

                // Same threshold as the other modes: counts 1 to 4 lead to a retry, and 5 gives
                // up.
                if (movieRetries < 5) {
                    playerMovieActivity.retryCount = movieRetries + 1;

                    Toast.makeText(
                            playerMovieActivity,
                            "Playback error - "
                                    + String.valueOf(playerMovieActivity.retryCount)
                                    + "/5 "
                                    + error.getMessage(),
                            Toast.LENGTH_SHORT
                    ).show();

                    // Movie retries play the stream again from where it failed.
                    playerMovieActivity.playStream((int) playerMovieActivity.player.getCurrentPosition());

                } else {
                    playerMovieActivity.retryCount = 1;
                    playerMovieActivity.player.stop();
                    playerMovieActivity.progressBar.setVisibility(View.GONE);
                    com.norronex.dana.util.Dialogs.toast(playerMovieActivity, "Failed : "
                            .concat(error.getErrorCodeName()), Toast.LENGTH_SHORT);
                }

                break;

            default:
                final PlayerSingleURLActivity playerSingleURLActivity = (PlayerSingleURLActivity) this.activity;
                int urlRetries = playerSingleURLActivity.retryCount;

                if (urlRetries < 5) {
                    playerSingleURLActivity.retryCount = urlRetries + 1;

                    Toast
                            .makeText(
                                    playerSingleURLActivity,
                                    "Playback error - "
                                            + String.valueOf(playerSingleURLActivity.retryCount)
                                            + "/5 "
                                            + error.getMessage(),
                                    Toast.LENGTH_SHORT
                            )
                            .show();
                    // Unlike movie mode, no position is passed to playStream here.
                    playerSingleURLActivity.playStream();
                } else {
                    // The give-up path matches movie mode: reset the counter, stop the player,
                    // hide the spinner and show the error code name.
                    playerSingleURLActivity.retryCount = 1;
                    playerSingleURLActivity.player.stop();
                    playerSingleURLActivity.progressBar.setVisibility(View.GONE);
                    com.norronex.dana.util.Dialogs.toast(playerSingleURLActivity, "Failed : "
                            .concat(error.getErrorCodeName()), Toast.LENGTH_SHORT);
                }

                break;
        }
    }
}
