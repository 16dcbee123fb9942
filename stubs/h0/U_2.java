// Stands in for androidx.media3.common.Player.Commands (media3 1.4.1) under its minified name; wraps the real value.
package h0;

import androidx.media3.common.Player;

public final class U_2 {
    public final Player.Commands value;

    public U_2(Player.Commands value) {
        this.value = value;
    }
}
