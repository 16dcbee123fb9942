package app.dialogs;

import android.app.Dialog;

/**
 * A settings dialog together with the preferences client its buttons save through; close()
 * dismisses it.
 */
public class DialogCloser {
    public final Dialog dialog;
    /** The preferences ApiClient. */
    public final Object client;

    public DialogCloser(Dialog dialog, Object client) {
        this.dialog = dialog;
        this.client = client;
    }

    public void close() {
        dialog.dismiss();
    }
}
