/*
 * Switches the single-URL player's resize mode, with actionId choosing fill (0), zoom (1) or fit
 * (any other id). Each branch sets the PlayerView resize mode, keeps scale-to-fit scaling,
 * refreshes the layout and passes a label to Utils.overlay before rebinding the resize button.
 */
package app.listeners;

import android.view.View;

import androidx.media3.common.C;
import androidx.media3.ui.AspectRatioFrameLayout;

import com.norronex.dana.activity.PlayerSingleURLActivity;

import app.util.Utils;

// Resize-mode handler of PlayerSingleURLActivity; actionId selects the mode to switch to.
public final class PlayerSingleURLResizeListener implements View.OnClickListener {
    public final int actionId;
    public final PlayerSingleURLActivity activity;

    public PlayerSingleURLResizeListener(PlayerSingleURLActivity playerSingleURLActivity, int actionId) {
        this.actionId = actionId;
        this.activity = playerSingleURLActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        PlayerSingleURLActivity playerSingleURLActivity = this.activity;
        switch (this.actionId) {
            case 0:
                // Each mode rebinds resizeButton to the next mode's listener field, so the cycle
                // order depends on those fields.
                playerSingleURLActivity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                // Scaling stays scale-to-fit in every branch; only the view's resize mode differs.
                playerSingleURLActivity.player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                playerSingleURLActivity.playerView.refreshLayout();
                Utils.overlay(playerSingleURLActivity.playerView, "Full Scree");
                // After fill, the button runs zoomClickListener next.
                playerSingleURLActivity.resizeButton.setOnClickListener(playerSingleURLActivity.zoomClickListener);
                return;
            case 1:
                // RESIZE_MODE_ZOOM keeps the aspect ratio and crops whatever overflows the view,
                // whereas FILL above stretches and ignores the aspect ratio.
                playerSingleURLActivity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                playerSingleURLActivity.player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                playerSingleURLActivity.playerView.refreshLayout();
                Utils.overlay(playerSingleURLActivity.playerView, "Zoom");
                // After zoom, the button runs fitClickListener next.
                playerSingleURLActivity.resizeButton.setOnClickListener(playerSingleURLActivity.fitClickListener);
                return;
            default:
                // RESIZE_MODE_FIT keeps the aspect ratio and leaves bars where the view is larger
                // than the video.
                playerSingleURLActivity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                playerSingleURLActivity.player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                playerSingleURLActivity.playerView.refreshLayout();
                Utils.overlay(playerSingleURLActivity.playerView, "Fit");
                // After fit, the button runs fullScreenClickListener, which closes the cycle if
                // that field holds an instance of this class with id 0.
                playerSingleURLActivity.resizeButton.setOnClickListener(playerSingleURLActivity.fullScreenClickListener);
                return;
        }
    }
}
