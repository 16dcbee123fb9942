/*
 * Click handler whose only state is mode and whose only effect is to close the dialog that the
 * static Dialogs.dialog refers to at the moment of the click, not when the listener was built.
 */
package app.clicklisteners;

import android.view.View;

import com.norronex.dana.util.Dialogs;

/**
 * Every mode, including unknown ones, dismisses the same shared dialog Dialogs.dialog.
 */
public final class DismissClickListener implements View.OnClickListener {

    /**
     * Fixed at construction. The sixteen explicit cases (0 to 15) and the default are separate
     * branches, so changing what one mode does means editing only its case.
     */
    public final int mode;

    public DismissClickListener(int mode) {
        this.mode = mode;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Dialogs.dialog must be set before any click; if the field is null, the dismiss call in
        // every branch throws NullPointerException.
        switch (this.mode) {
            case 0:
                Dialogs.dialog.dismiss();
                return;
            case 1:
                Dialogs.dialog.dismiss();
                return;
            case 2:
                Dialogs.dialog.dismiss();
                return;
            case 3:
                Dialogs.dialog.dismiss();
                return;
            case 4:
                Dialogs.dialog.dismiss();
                return;
            case 5:
                Dialogs.dialog.dismiss();
                return;
            case 6:
                Dialogs.dialog.dismiss();
                return;
            case 7:
                Dialogs.dialog.dismiss();
                return;
            case 8:
                Dialogs.dialog.dismiss();
                return;
            case 9:
                Dialogs.dialog.dismiss();
                return;
            case 10:
                Dialogs.dialog.dismiss();
                return;
            case 11:
                Dialogs.dialog.dismiss();
                return;
            case 12:
                Dialogs.dialog.dismiss();
                return;
            case 13:
                Dialogs.dialog.dismiss();
                return;
            case 14:
                Dialogs.dialog.dismiss();
                return;
            case 15:
                Dialogs.dialog.dismiss();
                return;
            default:
                Dialogs.dialog.dismiss();
                return;
        }
    }
}
