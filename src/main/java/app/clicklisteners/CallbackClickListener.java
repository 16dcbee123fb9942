/*
 * Click handler that dismisses the shared Dialogs.dialog and then runs an Invocable; both mode
 * branches do exactly the same.
 */
package app.clicklisteners;

import android.view.View;

import com.norronex.dana.util.Dialogs;

public final class CallbackClickListener implements View.OnClickListener {

    public final int mode;
    public final Invocable callback;

    public CallbackClickListener(Invocable actionCallback, int mode) {
        this.mode = mode;
        this.callback = actionCallback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Dialogs.dialog is dismissed before invoke() runs, so if the callback stores a new dialog
        // there, that dialog is not closed by this click.
        switch (mode) {
            case 0:
                Dialogs.dialog.dismiss();
                this.callback.invoke();
                return;
            default:
                Dialogs.dialog.dismiss();
                this.callback.invoke();
                return;
        }
    }
}
