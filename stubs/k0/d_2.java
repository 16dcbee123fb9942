// Stands in for androidx.media3.common.util.Consumer (media3 1.4.1) under its minified name.
package k0;

import androidx.media3.common.util.Consumer;

public interface d_2 extends Consumer<Object> {
}
