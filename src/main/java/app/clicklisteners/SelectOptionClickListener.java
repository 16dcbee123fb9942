/*
 * Click handler for a list of screen-mode choices: it applies on the ActionHandler the screen mode
 * that matches this listener's mode, then dismisses the shared Dialogs.dialog.
 */
package app.clicklisteners;

import android.view.View;

import app.listeners.ActionHandler;
import com.norronex.dana.util.Dialogs;

public final class SelectOptionClickListener implements View.OnClickListener {

    public final int mode;
    public final ScreenModeCallback target;

    public SelectOptionClickListener(ActionHandler handler, int mode) {
        this.mode = mode;
        this.target = handler;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The screen mode is mode plus one for modes 0 to 3, and any other mode, negative ones
        // included, applies 5. Example: mode 2 applies 3, and mode 7 applies 5.
        switch (this.mode) {
            case 0:
                ((ActionHandler) this.target).applyScreenMode(1);
                Dialogs.dialog.dismiss();
                return;
            case 1:
                ((ActionHandler) this.target).applyScreenMode(2);
                Dialogs.dialog.dismiss();
                return;
            case 2:
                ((ActionHandler) this.target).applyScreenMode(3);
                Dialogs.dialog.dismiss();
                return;
            case 3:
                ((ActionHandler) this.target).applyScreenMode(4);
                Dialogs.dialog.dismiss();
                return;
            default:
                ((ActionHandler) this.target).applyScreenMode(5);
                Dialogs.dialog.dismiss();
                return;
        }
    }
}
