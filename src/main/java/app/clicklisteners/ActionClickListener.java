/*
 * Click handler that closes the shared Dialogs.dialog and runs a CompletionCallback, with mode
 * choosing which of the two happens first.
 */
package app.clicklisteners;

import android.view.View;

import com.norronex.dana.util.Dialogs;

public final class ActionClickListener implements View.OnClickListener {

    public final int mode;
    public final CompletionCallback callback;

    public ActionClickListener(CompletionCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            // Mode 0 runs the callback before dismissing, so Dialogs.dialog is read only after the
            // callback returns; every other mode dismisses first and then completes.
            case 0:
                this.callback.complete();
                Dialogs.dialog.dismiss();
                return;
            default:
                Dialogs.dialog.dismiss();
                this.callback.complete();
                return;
        }
    }
}
