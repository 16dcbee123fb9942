package app.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

/**
 * Helpers for ripple colors. sanitizeColor replaces a null list with transparent. On API 27 and
 * below it logs a warning when the default color is fully transparent but the enabled-and-pressed
 * color is not. hasInteractiveStates tests a state set.
 */
public abstract class RippleColors {
    public static final String log = RippleColors.class.getSimpleName();

    public static final int[] enabledPressedStates = {
            android.R.attr.state_enabled,
            android.R.attr.state_pressed
    };

    public static ColorStateList sanitizeColor(ColorStateList rippleColor) {
        if (rippleColor == null) {
            return ColorStateList.valueOf(Color.TRANSPARENT);
        }

        // Only alpha channels are checked. The argument itself is returned whether or not the
        // warning is logged.
        if (Build.VERSION.SDK_INT <= 27
                && Color.alpha(rippleColor.getDefaultColor()) == 0
                && Color.alpha(rippleColor.getColorForState(enabledPressedStates, Color.TRANSPARENT)) != 0) {
            Log.w(
                    log,
                    "Use a non-transparent color for the default color as it will be used to finish"
                            + " ripple animations.");
        }
        return rippleColor;
    }

    /**
     * True only when state_enabled appears together with at least one of focused, pressed or
     * hovered. {enabled, pressed} gives true; {pressed} alone, {enabled} alone or an empty array
     * gives false.
     */
    public static boolean hasInteractiveStates(int[] stateSet) {
        boolean hasEnabled = false;
        boolean hasInteractive = false;

        for (int state : stateSet) {
            if (state == android.R.attr.state_enabled) {
                hasEnabled = true;

            } else if (state == android.R.attr.state_focused
                    || state == android.R.attr.state_pressed
                    || state == android.R.attr.state_hovered) {
                hasInteractive = true;
            }
        }
        return hasEnabled && hasInteractive;
    }
}
