/*
 * Cycles the download player's video sizing through fill, zoom and fit. Each instance applies one
 * resize mode to the player view, flashes a label over it and then rebinds the activity's resize
 * button to the listener for the next mode. The activity has to hold three instances in
 * zoomClickListener, fitClickListener and fullScreenClickListener before the first click, because
 * the button is switched to those fields.
 */
package app.listeners;

import android.view.View;

import androidx.media3.common.C;
import androidx.media3.ui.AspectRatioFrameLayout;

import com.norronex.dana.activity.PlayerDownloadActivity;

import app.util.Utils;

public final class PlayerDownloadResizeListener implements View.OnClickListener {
    public final int mode;
    public final PlayerDownloadActivity activity;

    public PlayerDownloadResizeListener(PlayerDownloadActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Starts as the mode-0 label; mode 1 and the default branch overwrite it before the
        // overlay is drawn.
        String message = "Full Screen";
        View.OnClickListener nextListener;

        switch (this.mode) {

            case 0:
                this.activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                // The player call and playerView.refreshLayout() run after every mode change, in the same
                // order for each step.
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

        // Example: a mode-1 click sets RESIZE_MODE_ZOOM, overlays "Zoom" and leaves the button
        // calling fitClickListener on the next tap.
        Utils.overlay(this.activity.playerView, message);

        // The button cycles through full screen, zoom and fit
        this.activity.resizeButton.setOnClickListener(nextListener);
    }
}
