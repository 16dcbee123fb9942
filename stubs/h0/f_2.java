// Stands in for androidx.media3.common.AudioAttributes (media3 1.4.1) under its minified name; wraps the real value.
package h0;

import androidx.media3.common.AudioAttributes;

public final class f_2 {
    public final AudioAttributes value;

    public f_2(AudioAttributes value) {
        this.value = value;
    }
}
