package app.prompts;

import app.clicklisteners.NegativeCallback;

/**
 * A dialog that a cancel button dismisses.
 */
public interface DialogListener extends NegativeCallback {
    void dismiss();
}
