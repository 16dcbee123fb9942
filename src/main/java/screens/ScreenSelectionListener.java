package screens;

import app.clicklisteners.ScreenModeCallback;

/**
 * Told which multi-screen layout (1 to 5) the user picked; the picker's listeners know it as
 * ScreenModeCallback.
 */
public interface ScreenSelectionListener extends ScreenModeCallback {
}
