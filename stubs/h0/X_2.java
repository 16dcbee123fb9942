// Stands in for androidx.media3.common.Player.PositionInfo (media3 1.4.1) under its minified name; wraps the real value.
package h0;

import androidx.media3.common.Player;

public final class X_2 {
    public final Player.PositionInfo value;

    public X_2(Player.PositionInfo value) {
        this.value = value;
    }
}
