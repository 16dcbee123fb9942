// Stand-in for an internal of media3-exoplayer 1.4.1: PlaybackInfo (package-private there) under its minified name.
package app.callbacks;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;

public final class e0_2 {
    /** timeline */
    public Timeline a;
    /** playbackState */
    public int e;
    /** playbackError */
    public PlaybackException f;
    /** isLoading */
    public boolean g;
    /** trackSelectorResult */
    public SelectorResult i;
    /** playWhenReady */
    public boolean l;
    /** playbackSuppressionReason */
    public int m;
    /** playbackParameters */
    public PlaybackParameters n;

    /** isPlaying(): ready, playing when ready, and not suppressed */
    public boolean k() {
        return e == 3 && l && m == 0;
    }

    /** TrackSelectorResult: only its tracks are read */
    public static final class SelectorResult {
        /** tracks */
        public Tracks d;
    }
}
