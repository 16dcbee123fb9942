// Stands in for androidx.media3.common.DeviceInfo (media3 1.4.1) under its minified name; wraps the real value.
package h0;

import androidx.media3.common.DeviceInfo;

public final class n_2 {
    public final DeviceInfo value;

    public n_2(DeviceInfo value) {
        this.value = value;
    }
}
