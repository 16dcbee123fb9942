/*
 * Switches the live player's resize mode, with actionId choosing fill (0), zoom (1) or fit (any
 * other id). Each branch sets the PlayerView resize mode, keeps the video scaling mode at
 * scale-to-fit, refreshes the layout and passes a label to Utils.overlay. It then reassigns the
 * resize button to one of the activity's listener fields, so the mode applied on the next click is
 * whatever that field holds.
 */
package app.listeners;

import android.view.View;

import androidx.media3.common.C;
import androidx.media3.ui.AspectRatioFrameLayout;

import com.norronex.dana.activity.PlayerLiveActivity;

import app.util.Utils;

// Resize-mode handler of PlayerLiveActivity; actionId selects the mode to switch to.
public final class PlayerLiveResizeListener implements View.OnClickListener {
    public final int actionId;
    public final PlayerLiveActivity activity;

    public PlayerLiveResizeListener(PlayerLiveActivity playerLiveActivity, int actionId) {
        this.actionId = actionId;
        this.activity = playerLiveActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        PlayerLiveActivity playerLiveActivity = this.activity;
        switch (this.actionId) {
            case 0:
                // RESIZE_MODE_FILL stretches the video to the view size and ignores its aspect
                // ratio.
                playerLiveActivity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                // The scaling mode is the same in all three branches; only the view's resize mode
                // differs between them.
                playerLiveActivity.player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                playerLiveActivity.playerView.refreshLayout();
                Utils.overlay(playerLiveActivity.playerView, "Full Scree");
                playerLiveActivity.resizeButton.setOnClickListener(playerLiveActivity.fullScreenListener);
                return;
            case 1:
                // RESIZE_MODE_ZOOM keeps the aspect ratio and fills the view, cropping whatever
                // overflows it.
                playerLiveActivity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                playerLiveActivity.player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                playerLiveActivity.playerView.refreshLayout();
                Utils.overlay(playerLiveActivity.playerView, "Zoom");
                playerLiveActivity.resizeButton.setOnClickListener(playerLiveActivity.zoomListener);
                return;
            default:
                // RESIZE_MODE_FIT keeps the aspect ratio and leaves empty bars where the view is
                // larger than the video.
                playerLiveActivity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                playerLiveActivity.player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                playerLiveActivity.playerView.refreshLayout();
                Utils.overlay(playerLiveActivity.playerView, "Fit");
                playerLiveActivity.resizeButton.setOnClickListener(playerLiveActivity.fitListener);
                return;
        }
    }
}
