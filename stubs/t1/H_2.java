// Stands in for androidx.media3.ui.PlayerView.ControllerVisibilityListener (media3 1.4.1) under its minified name; the app's holder shows no behaviour, so a visibility change does nothing.
package t1;

import androidx.media3.ui.PlayerView;

public interface H_2 extends PlayerView.ControllerVisibilityListener {
    @Override
    default void onVisibilityChanged(int visibility) {
    }
}
