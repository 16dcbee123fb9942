/*
 * The constructor does all the work: it reads the stored reversed flag for the given type into
 * selected, builds a title-less dialog from dialog_order, wires the two order labels and the reset
 * and save buttons, colours the labels and shows the dialog. Every listener receives this helper
 * itself, so it shares selected, session, refreshCallback and dismiss with them.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.norronex.dana.R;

import app.clicklisteners.OrderSettingClickListener;
import app.clicklisteners.ToggleColorClickListener;
import androidx.core.content.ContextCompat;
import app.session.ActivitySession;

/**
 * The list order dialog; type 1 orders live channels (live_order), 2 movies (movie_order), 3
 * series (series_order). It opens at once, showing the stored choice; reset and save store the
 * order, then refresh the screen through refreshCallback and close.
 */
public final class DialogHelper {
    public final Object session;
    public final Object refreshCallback;
    /** TRUE for the reversed order. */
    public Boolean selected;
    public final Dialog dialog;

    public DialogHelper(Activity activity, int type, Object refreshCallback) {
        ActivitySession store = new ActivitySession(activity);
        this.session = store;
        this.refreshCallback = refreshCallback;
        // Any type other than 1 or 2 reads the series flag, so 0 or 5 behave like 3.
        this.selected = type == 1 ? store.isLiveOrderReversed()
                : type == 2 ? store.isMovieOrderReversed() : store.isSeriesOrderReversed();
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_order);
        TextView reversed = dialog.findViewById(R.id.order_reversed);
        TextView normal = dialog.findViewById(R.id.order_normal);
        // Both label listeners get both views; only the last argument differs, 0 for the reversed
        // label and 1 for the normal one.
        reversed.setOnClickListener(new ToggleColorClickListener(this, reversed, activity, normal, 0));
        normal.setOnClickListener(new ToggleColorClickListener(this, reversed, activity, normal, 1));
        // Boolean.TRUE.equals treats a null selected like false, so the normal label is
        // highlighted then.
        reversed.setTextColor(ContextCompat.getColor(activity,
                Boolean.TRUE.equals(selected) ? R.color.adapit_theme_color : R.color.colorPrimary));
        normal.setTextColor(ContextCompat.getColor(activity,
                Boolean.TRUE.equals(selected) ? R.color.colorPrimary : R.color.adapit_theme_color));
        // Reset passes 0 and save passes 1, each with the same type.
        dialog.findViewById(R.id.order_reset).setOnClickListener(new OrderSettingClickListener(type, 0, this));
        dialog.findViewById(R.id.order_save).setOnClickListener(new OrderSettingClickListener(type, 1, this));
        dialog.show();
    }

    public final void dismiss() {
        dialog.dismiss();
    }
}
