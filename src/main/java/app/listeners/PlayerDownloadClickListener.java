package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.norronex.dana.activity.PlayerDownloadActivity;

/**
 * Mode 0 hands the current player to Dialogs.showTrackOptions; any other mode closes the screen.
 */
public final class PlayerDownloadClickListener implements View.OnClickListener {
    public final int mode;
    public final PlayerDownloadActivity activity;

    public PlayerDownloadClickListener(PlayerDownloadActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        int messageResId = 2131886449;

        switch (this.mode) {
            case 0:
                // The hand-off runs only when a player exists, l() is true and V() is non-null;
                // otherwise the string resource at messageResId is shown instead.
                if (this.activity.player != null && this.activity.player.getPlayWhenReady() && this.activity.player.getVideoFormat() != null) {
                    this.activity.playerView.hideController();
                    com.norronex.dana.util.Dialogs.showTrackOptions(this.activity, this.activity.player);
                    return;
                }

                com.norronex.dana.util.Dialogs.toast(this.activity, this.activity.getString(messageResId), Toast.LENGTH_SHORT);
                return;

            default:
                this.activity.finish();
                return;
        }
    }
}
