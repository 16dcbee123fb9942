package overlay;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Screen brightness of a player activity, changed by a vertical swipe on the player view.
 */
public final class BrightnessControl {
    public final Activity activity;

    public BrightnessControl(Activity activity) {
        this.activity = activity;
    }

    /** Adds delta (a fraction of full brightness) to the window's brightness, kept in 0.01..1. */
    public final void adjust(float delta) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        float current = params.screenBrightness < 0 ? 0.5f : params.screenBrightness;
        params.screenBrightness = Math.max(0.01f, Math.min(1f, current + delta));
        activity.getWindow().setAttributes(params);
    }
}
