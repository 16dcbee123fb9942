/*
 * Switches the episode player between fill, zoom and fit on each tap of the resize button. A
 * listener applies the one resize mode chosen by its mode value, overlays a label naming it and
 * hands the button to the activity's listener for the following mode. The cycle works only if the
 * activity's zoomClickListener, fitClickListener and fullScreenClickListener fields are filled
 * before the first tap, since those fields are what the button is rebound to.
 */
package app.listeners;

import android.view.View;

import androidx.media3.common.C;
import androidx.media3.ui.AspectRatioFrameLayout;

import com.norronex.dana.activity.PlayerEpisodesActivity;

import app.util.Utils;

public final class PlayerEpisodesResizeListener implements View.OnClickListener {
    public final int mode;
    public final PlayerEpisodesActivity activity;

    public PlayerEpisodesResizeListener(PlayerEpisodesActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Holds the mode-0 label unless mode 1 or the default branch replaces it.
        String message = "Full Screen";
        View.OnClickListener nextListener;

        switch (this.mode) {

            case 0:
                this.activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                // The player call and playerView.refreshLayout() run after every mode change.
                this.activity.player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                this.activity.playerView.refreshLayout();
                nextListener = this.activity.zoomClickListener;
                break;

            case 1:
                this.activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                this.activity.player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                this.activity.playerView.refreshLayout();
                message = "Zoom";
                nextListener = this.activity.fitClickListener;
                break;

            default:
                this.activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                this.activity.player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                this.activity.playerView.refreshLayout();
                message = "Fit";
                nextListener = this.activity.fullScreenClickListener;
                break;
        }

        // Example: a click in any mode other than 0 or 1 sets RESIZE_MODE_FIT, overlays "Fit" and
        // rebinds the button to fullScreenClickListener, which closes the cycle back to fill.
        Utils.overlay(this.activity.playerView, message);

        // The button cycles through full screen, zoom and fit
        this.activity.resizeButton.setOnClickListener(nextListener);
    }
}
