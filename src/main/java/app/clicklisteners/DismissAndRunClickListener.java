/*
 * Click handler that dismisses the shared Dialogs.dialog and then runs an ApplyCallback, the same
 * way for every mode.
 */
package app.clicklisteners;

import android.view.View;

import com.norronex.dana.util.Dialogs;

public final class DismissAndRunClickListener implements View.OnClickListener {

    public final int mode;
    public final ApplyCallback callback;

    public DismissAndRunClickListener(ApplyCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The dismiss comes before apply(), so a dialog that the callback then stores in
        // Dialogs.dialog stays open.
        switch (this.mode) {
            case 0:
                Dialogs.dialog.dismiss();
                this.callback.apply();
                return;
            default:
                Dialogs.dialog.dismiss();
                this.callback.apply();
                return;
        }
    }
}
