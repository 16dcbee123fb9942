package app.player;

import android.app.Dialog;

import androidx.media3.common.Player;

/**
 * A player's speed choice: dialog lists the speeds, and setValue applies the picked one to the
 * player.
 */
public final class SliderDialog {
    public final Dialog dialog;
    public final Player player;

    public SliderDialog(Dialog dialog, Player player) {
        this.dialog = dialog;
        this.player = player;
    }

    public static void setValue(SliderDialog owner, float value) {
        owner.player.setPlaybackSpeed(value);
    }
}
