// Stands in for androidx.media3.common.Player.Events (media3 1.4.1) under its minified name; wraps the real value.
package h0;

import androidx.media3.common.Player;

public final class V_2 {
    public final Player.Events value;

    public V_2(Player.Events value) {
        this.value = value;
    }

    public V_2(r_2 flags) {
        this(new Player.Events(flags.value));
    }
}
