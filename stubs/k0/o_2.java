// Stands in for androidx.media3.common.util.ListenerSet.IterationFinishedEvent (media3 1.4.1) under its minified name: the real callback hands on to its short form.
package k0;

import androidx.media3.common.FlagSet;
import androidx.media3.common.util.ListenerSet;

import h0.r_2;

public interface o_2 extends ListenerSet.IterationFinishedEvent<Object> {
    void d(Object listener, r_2 eventFlags);

    @Override
    default void invoke(Object listener, FlagSet eventFlags) {
        d(listener, new r_2(eventFlags));
    }
}
