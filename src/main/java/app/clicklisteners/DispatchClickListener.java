/*
 * Click handler that calls close() on a DialogCloser for every mode. Any dialog dismissal is left
 * to that DialogCloser, because Dialogs.dialog is not touched here.
 */
package app.clicklisteners;

import android.view.View;

import app.dialogs.DialogCloser;

public final class DispatchClickListener implements View.OnClickListener {
    public final int mode;
    public final DialogCloser target;

    public DispatchClickListener(DialogCloser closer, int mode) {
        this.mode = mode;
        this.target = closer;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.target.close();
                return;
            default:
                this.target.close();
                return;
        }
    }
}
