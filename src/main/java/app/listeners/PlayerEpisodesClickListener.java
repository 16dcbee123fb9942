package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.norronex.dana.activity.PlayerEpisodesActivity;

/**
 * Mode 0 opens the episodes panel, 1 hands off the player, 2 shows options, anything else acts as
 * back.
 */
public final class PlayerEpisodesClickListener implements View.OnClickListener {
    public final int mode;
    public final PlayerEpisodesActivity activity;

    public PlayerEpisodesClickListener(PlayerEpisodesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0:
                // The player view's b() is called before the panel opens, as in mode 1 before the
                // hand-off.
                this.activity.playerView.hideController();
                this.activity.episodesPanel.showListDialog();
                return;

            case 1:
                // The hand-off needs a player with l() true and a non-null V(); otherwise a
                // message is shown.
                if (this.activity.player != null && this.activity.player.getPlayWhenReady() && this.activity.player.getVideoFormat() != null) {
                    this.activity.playerView.hideController();
                    com.norronex.dana.util.Dialogs.showTrackOptions(this.activity, this.activity.player);
                    return;
                }

                com.norronex.dana.util.Dialogs.toast(this.activity, this.activity.getString(2131886449), Toast.LENGTH_SHORT);
                return;

            case 2:
                this.activity.showOptions();
                return;

            default:
                this.activity.onBackPressed();
        }
    }
}
