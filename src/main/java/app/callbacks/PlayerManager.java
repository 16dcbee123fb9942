package app.callbacks;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.ForwardingPlayer;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

/**
 * The players' ExoPlayer, with the short names the screens' listeners use: f(play) sets
 * play-when-ready, l() reads it, V() is the playing video format (null until a video plays),
 * b0() stops, W() releases, reloadState() applies the video scaling after a resize mode change.
 */
public final class PlayerManager extends ForwardingPlayer {
    public final ExoPlayer exoPlayer;

    public PlayerManager(ExoPlayer exoPlayer) {
        super(exoPlayer);
        this.exoPlayer = exoPlayer;
    }

    public final void setMediaSource(MediaSource mediaSource) {
        exoPlayer.setMediaSource(mediaSource);
    }

    public final void f(boolean playWhenReady) {
        exoPlayer.setPlayWhenReady(playWhenReady);
    }

    public final boolean l() {
        return exoPlayer.getPlayWhenReady();
    }

    public final Format V() {
        return exoPlayer.getVideoFormat();
    }

    public final void b0() {
        exoPlayer.stop();
    }

    public final void W() {
        exoPlayer.release();
    }

    public final void reloadState() {
        exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT);
    }
}
