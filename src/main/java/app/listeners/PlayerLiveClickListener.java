package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.norronex.dana.activity.MultipleScreenActivity;
import com.norronex.dana.activity.PlayerLiveActivity;

import app.config.AppConfig;
import app.database.DBHelper;
import app.model.GroupItem;

/**
 * Mode picks the action: 0 retry, 1 play/pause, 2 favourite, 3 hand-off, 4 split view, 5 guide, 6
 * options, 7 back, else the channels panel.
 */
public final class PlayerLiveClickListener implements View.OnClickListener {
    public final int mode;
    public final PlayerLiveActivity activity;

    public PlayerLiveClickListener(PlayerLiveActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0:
                this.activity.retryButton.setVisibility(View.GONE);
                this.activity.progressBar.setVisibility(View.VISIBLE);
                this.activity.startPlayback();
                return;

            case 1:
                // The icon is read back from l() after the toggle, so it follows the player's real
                // state.
                this.activity.player.setPlayWhenReady(!this.activity.player.getPlayWhenReady());
                this.activity.playPauseButton
                        .setImageResource(
                                Boolean.TRUE.equals(
                                        Boolean.valueOf(this.activity.player.getPlayWhenReady()))
                                        ? 2131231141
                                        : 2131231145
                        );
                return;

            case 2:
                final Boolean trueValue = Boolean.TRUE;

                // AppConfig.playPosition must point inside AppConfig.playlist, or get throws
                // IndexOutOfBoundsException.
                if (trueValue.equals(this.activity.dbHelper.isFavorite("fav_live",
                        ((GroupItem) AppConfig.playlist.get(AppConfig.playPosition)).streamId))) {
                    DBHelper apiClient = this.activity.dbHelper;
                    final String streamId = ((GroupItem) AppConfig.playlist.get(AppConfig.playPosition)).streamId;

                    try {
                        // The membership check is repeated inside the try, so the delete runs only
                        // if the stream is still stored when it is reached.
                        if (trueValue.equals(apiClient.isFavorite("fav_live", streamId))) {
                            apiClient
                                    .db
                                    .delete("fav_live", "stream_id=?", new String[]{streamId});
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    this.activity
                            .favouriteButton
                            .setImageResource(2131231110);

                    Toast
                            .makeText(this.activity, this.activity.getString(2131886278), Toast.LENGTH_SHORT)
                            .show();
                    return;

                } else {
                    this.activity.dbHelper
                            .addStream("fav_live", (GroupItem) AppConfig.playlist.get(AppConfig.playPosition), 0);
                    this.activity
                            .favouriteButton
                            .setImageResource(2131231109);

                    Toast
                            .makeText(this.activity, this.activity.getString(2131886279), Toast.LENGTH_SHORT)
                            .show();
                    return;
                }

            case 3:
                if (this.activity.player != null && this.activity.player.getPlayWhenReady() && this.activity.player.getVideoFormat() != null) {
                    this.activity.playerView.hideController();
                    com.norronex.dana.util.Dialogs.showTrackOptions(this.activity, this.activity.player);
                    return;
                }

                com.norronex.dana.util.Dialogs.toast(this.activity, this.activity.getString(2131886449), Toast.LENGTH_SHORT);
                return;

            case 4:
                final Intent intent = new Intent(this.activity, MultipleScreenActivity.class);
                // The current stream id goes to the split view, and this player is closed so that
                // only one activity keeps playing.
                intent.putExtra("is_player", true);
                intent.putExtra("stream_id", ((GroupItem) AppConfig.playlist.get(AppConfig.playPosition)).streamId);
                this.activity.startActivity(intent);
                this.activity.finish();
                return;

            case 5:
                this.activity.showGuide();
                return;

            case 6:
                this.activity.showOptions();
                return;

            case 7:
                this.activity.onBackPressed();
                return;

            default:
                this.activity.playerView.hideController();
                this.activity.channelsPanel.open();
        }
    }
}
