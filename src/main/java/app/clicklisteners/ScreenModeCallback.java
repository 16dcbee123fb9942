package app.clicklisteners;

/**
 * Target of the multi-screen layout picker (Dialogs.showScreenModes): told which layout (1 to 5) was picked.
 * ActionHandler is one through screens.ScreenSelectionListener.
 */
public interface ScreenModeCallback {
    void applyScreenMode(int mode);
}
