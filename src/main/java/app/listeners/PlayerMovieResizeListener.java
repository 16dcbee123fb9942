/*
 * Switches the movie player's resize mode, with actionId choosing fill (0), zoom (1) or fit (any
 * other id). Each branch sets the PlayerView resize mode, keeps scale-to-fit scaling, refreshes
 * the layout and passes a label to Utils.overlay. It then rebinds the resize button: fill binds
 * zoomClickListener, zoom binds fitClickListener and fit binds fullScreenClickListener. If those
 * fields hold instances of this class with ids 1, 2 and 0, repeated clicks cycle fill, zoom, fit,
 * fill.
 */
package app.listeners;

import android.view.View;

import androidx.media3.common.C;
import androidx.media3.ui.AspectRatioFrameLayout;

import com.norronex.dana.activity.PlayerMovieActivity;

import app.util.Utils;

// Resize-mode handler of PlayerMovieActivity; actionId selects the mode to switch to.
public final class PlayerMovieResizeListener implements View.OnClickListener {
    public final int actionId;
    public final PlayerMovieActivity activity;

    public PlayerMovieResizeListener(PlayerMovieActivity playerMovieActivity, int actionId) {
        this.actionId = actionId;
        this.activity = playerMovieActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        PlayerMovieActivity playerMovieActivity = this.activity;
        switch (this.actionId) {
            case 0:
                // RESIZE_MODE_FILL stretches to the view size and ignores the video's aspect
                // ratio.
                playerMovieActivity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                // Scaling stays scale-to-fit in every branch; only the view's resize mode differs.
                playerMovieActivity.player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                playerMovieActivity.playerView.refreshLayout();
                Utils.overlay(playerMovieActivity.playerView, "Full Scree");
                playerMovieActivity.resizeButton.setOnClickListener(playerMovieActivity.zoomClickListener);
                return;
            case 1:
                // RESIZE_MODE_ZOOM keeps the aspect ratio and crops whatever overflows the view.
                playerMovieActivity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                playerMovieActivity.player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                playerMovieActivity.playerView.refreshLayout();
                Utils.overlay(playerMovieActivity.playerView, "Zoom");
                playerMovieActivity.resizeButton.setOnClickListener(playerMovieActivity.fitClickListener);
                return;
            default:
                // RESIZE_MODE_FIT keeps the aspect ratio and leaves bars where the view is larger
                // than the video.
                playerMovieActivity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                playerMovieActivity.player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
                playerMovieActivity.playerView.refreshLayout();
                Utils.overlay(playerMovieActivity.playerView, "Fit");
                // After fit, the next click runs fullScreenClickListener.
                playerMovieActivity.resizeButton.setOnClickListener(playerMovieActivity.fullScreenClickListener);
                return;
        }
    }
}
