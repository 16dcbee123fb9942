package app.ui;

import android.app.Dialog;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Styling shared by the dialogs and lists.
 */
public final class DialogStyler {

    private DialogStyler() {
    }

    /** Gives a dialog's window the background resource, usually transparent, so its layout shows. */
    public static void applyTransparentBackground(Dialog dialog, int backgroundRes) {
        dialog.getWindow().setBackgroundDrawableResource(backgroundRes);
    }

    /** Animates the list's item changes. */
    public static void style(RecyclerView list) {
        list.setItemAnimator(new DefaultItemAnimator());
    }

    public static String concat(String prefix, String text, String suffix) {
        return prefix + text + suffix;
    }
}
