// Stands in for androidx.media3.exoplayer.ExoPlayer.Builder (media3 1.4.1) under its minified name; wraps the real builder.
package app.callbacks;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

public final class q_2 {
    public final ExoPlayer.Builder builder;
    /** buildCalled: set by the caller once the builder has been used. */
    public boolean t;

    public q_2(Context context) {
        this.builder = new ExoPlayer.Builder(context);
    }
}
