/*
 * Handles two buttons of the movie player: actionId 0 opens the track options dialog, and any
 * other id finishes the activity. The dialog opens only when a player exists, is set to play when
 * ready and has reported a video format; otherwise an error toast is shown.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.media3.exoplayer.ExoPlayer;

import com.norronex.dana.R;
import com.norronex.dana.activity.PlayerMovieActivity;

import com.norronex.dana.util.Dialogs;

// Click handler of PlayerMovieActivity; actionId selects the action.
public final class PlayerMovieClickListener implements View.OnClickListener {
    public final int actionId;
    public final PlayerMovieActivity activity;

    public PlayerMovieClickListener(PlayerMovieActivity playerMovieActivity, int actionId) {
        this.actionId = actionId;
        this.activity = playerMovieActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        PlayerMovieActivity playerMovieActivity = this.activity;
        switch (this.actionId) {
            case 0:
                ExoPlayer player = playerMovieActivity.player;
                // The order of checks matters: player is null-checked before getPlayWhenReady and
                // getVideoFormat are called. A paused player, or one whose video format is not yet
                // known, fails the check too.
                if (player == null || !player.getPlayWhenReady() || playerMovieActivity.player.getVideoFormat() == null) {
                    Dialogs.toast(playerMovieActivity, playerMovieActivity.getString(R.string.error_check_video), Toast.LENGTH_SHORT);
                    return;
                } else {
                    // Pauses playback before handing the player to Dialogs.showTrackOptions.
                    playerMovieActivity.playerView.hideController();
                    // hideController only hides the on-screen controls; nothing in this handler
                    // changes the player's play state.
                    Dialogs.showTrackOptions(playerMovieActivity, playerMovieActivity.player);
                    return;
                }
            default:
                playerMovieActivity.finish();
                return;
        }
    }
}
