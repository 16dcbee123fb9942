// Stands in for androidx.media3.common.util.ListenerSet.Event (media3 1.4.1) under its minified name.
package k0;

import androidx.media3.common.util.ListenerSet;

public interface n_2 extends ListenerSet.Event<Object> {
}
