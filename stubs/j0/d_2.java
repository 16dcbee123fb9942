// Stands in for androidx.media3.common.text.CueGroup (media3 1.4.1) under its minified name; wraps the real value.
package j0;

import androidx.media3.common.text.CueGroup;

public final class d_2 {
    public final CueGroup value;

    public d_2(CueGroup value) {
        this.value = value;
    }
}
