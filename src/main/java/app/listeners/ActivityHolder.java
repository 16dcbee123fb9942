package app.listeners;

import androidx.media3.ui.PlayerView;

/**
 * Holds an activity and a mode for PlayerView's controller visibility callback; no behaviour is
 * shown here, so a visibility change does nothing.
 */
public final class ActivityHolder implements PlayerView.ControllerVisibilityListener {
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity activity;

    public ActivityHolder(androidx.appcompat.app.AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onVisibilityChanged(int visibility) {
    }
}
