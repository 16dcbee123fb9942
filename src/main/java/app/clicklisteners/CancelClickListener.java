/*
 * Cancel-button handler that dismisses the shared Dialogs.dialog and then calls dismiss() on the
 * given DialogListener, the same way for every mode.
 */
package app.clicklisteners;

import android.view.View;

import app.prompts.DialogListener;
import com.norronex.dana.util.Dialogs;

public final class CancelClickListener implements View.OnClickListener {

    public final int mode;
    public final NegativeCallback callback;


    /**
     * The field is typed NegativeCallback, but onClick casts it back to DialogListener, which is
     * the type this constructor accepts.
     */
    public CancelClickListener(DialogListener negativeCallback, int mode) {
        this.mode = mode;
        this.callback = negativeCallback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Dialogs.dialog.dismiss();
                ((DialogListener) callback).dismiss();
                return;
            default:
                Dialogs.dialog.dismiss();
                ((DialogListener) callback).dismiss();
                return;
        }
    }
}
