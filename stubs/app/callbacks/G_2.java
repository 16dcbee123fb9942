// Stands in for androidx.media3.exoplayer.ExoPlayerImpl (media3 1.4.1) under its minified name; the player comes from ExoPlayer.Builder.build().
package app.callbacks;

import androidx.media3.common.ForwardingPlayer;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

public final class G_2 extends ForwardingPlayer {
    public final ExoPlayer exoPlayer;
    /** availableCommands */
    public final h0.U_2 L;

    /** The wrapping player is unused here, as in ExoPlayerImpl when it is null. */
    public G_2(q_2 builder, Player wrappingPlayer) {
        this(builder.builder.build());
    }

    private G_2(ExoPlayer exoPlayer) {
        super(exoPlayer);
        this.exoPlayer = exoPlayer;
        this.L = new h0.U_2(exoPlayer.getAvailableCommands());
    }

    /** setMediaSource(MediaSource) */
    public void l0(MediaSource mediaSource) {
        exoPlayer.setMediaSource(mediaSource);
    }

    /** prepare() */
    public void b() {
        prepare();
    }

    /** setPlayWhenReady(boolean) */
    public void f(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }
}
