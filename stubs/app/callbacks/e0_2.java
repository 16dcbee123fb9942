// Stand-in for an internal of media3-exoplayer 1.4.1: PlaybackInfo (package-private there) under its minified name.
package app.callbacks;

import h0.S_2;
import h0.d0_2;
import h0.l0_2;
import p0.o_2;

public final class e0_2 {
    /** timeline */
    public d0_2 a;
    /** playbackState */
    public int e;
    /** playbackError */
    public o_2 f;
    /** isLoading */
    public boolean g;
    /** trackSelectorResult */
    public SelectorResult i;
    /** playWhenReady */
    public boolean l;
    /** playbackSuppressionReason */
    public int m;
    /** playbackParameters */
    public S_2 n;

    /** isPlaying(): ready, playing when ready, and not suppressed */
    public boolean k() {
        return e == 3 && l && m == 0;
    }

    /** TrackSelectorResult: only its tracks are read */
    public static final class SelectorResult {
        /** tracks */
        public l0_2 d;
    }
}
