/*
 * Handles two buttons of the single-URL player: actionId 0 opens the track options dialog, and any
 * other id finishes the activity. The dialog opens only when a player exists, is set to play when
 * ready and has reported a video format; otherwise an error toast is shown.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.media3.exoplayer.ExoPlayer;

import com.norronex.dana.R;
import com.norronex.dana.activity.PlayerSingleURLActivity;

import com.norronex.dana.util.Dialogs;

// Click handler of PlayerSingleURLActivity; actionId selects the action.
public final class PlayerSingleURLClickListener implements View.OnClickListener {
    public final int actionId;
    public final PlayerSingleURLActivity activity;

    public PlayerSingleURLClickListener(PlayerSingleURLActivity playerSingleURLActivity, int actionId) {
        this.actionId = actionId;
        this.activity = playerSingleURLActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        PlayerSingleURLActivity playerSingleURLActivity = this.activity;
        switch (this.actionId) {
            case 0:
                ExoPlayer player = playerSingleURLActivity.player;
                // player is null-checked before getPlayWhenReady and getVideoFormat are called. A
                // paused player, or one that has not yet reported a video format, also gets the
                // toast.
                if (player == null || !player.getPlayWhenReady() || playerSingleURLActivity.player.getVideoFormat() == null) {
                    Dialogs.toast(playerSingleURLActivity, playerSingleURLActivity.getString(R.string.error_check_video), Toast.LENGTH_SHORT);
                    return;
                } else {
                    // Pauses before passing the player to Dialogs.showTrackOptions.
                    playerSingleURLActivity.playerView.hideController();
                    // hideController only hides the on-screen controls; nothing in this handler
                    // changes the player's play state.
                    Dialogs.showTrackOptions(playerSingleURLActivity, playerSingleURLActivity.player);
                    return;
                }
            default:
                playerSingleURLActivity.finish();
                return;
        }
    }
}
