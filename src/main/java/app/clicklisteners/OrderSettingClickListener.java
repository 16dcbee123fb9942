/*
 * Click handler shared by two kinds of dialog, with mode deciding how target is read. Modes 0 and
 * 1 treat target as a DialogHelper: they write a boolean under live_order, movie_order or
 * series_order in its session's SharedPreferences editor, then call its refreshCallback and
 * dismiss it. Any other mode treats target as a BaseListAdapter and value as an index into its
 * float array, and pushes that entry into the owning SliderDialog.
 */
package app.clicklisteners;

import android.view.View;

import app.session.ActivitySession;
import app.dialogs.DialogHelper;
import app.adapters.BaseListAdapter;
import app.player.SliderDialog;

public final class OrderSettingClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;
    /**
     * In modes 0 and 1, value 1, 2 or 3 picks live_order, movie_order or series_order, and any
     * other value writes nothing. In the other modes it is an index into the adapter's values
     * array.
     */
    public final int value;

    public OrderSettingClickListener(int value, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean series;
        switch (mode) {
            case 0:
                // Mode 0 always stores false for the chosen key, whatever the dialog's selection
                // is.
                if (Boolean.TRUE.equals(this.value == 1)) {
                    ActivitySession session = (ActivitySession) ((DialogHelper) target).session;
                    session.editor.putBoolean("live_order", false);
                    session.editor.apply();
                } else if (Boolean.TRUE.equals(this.value == 2)) {
                    ActivitySession session = (ActivitySession) ((DialogHelper) target).session;
                    session.editor.putBoolean("movie_order", false);
                    session.editor.apply();
                } else {
                    // A value outside 1 to 3 leaves the preferences untouched, but the refresh and
                    // dismiss below still run.
                    if (!Boolean.TRUE.equals(this.value == 3)) {
                        series = false;
                    } else {
                        series = true;
                    }
                    if (series) {
                        ActivitySession session = (ActivitySession) ((DialogHelper) target).session;
                        session.editor.putBoolean("series_order", false);
                        session.editor.apply();
                    }
                }
                ((RefreshCallback) ((DialogHelper) target).refreshCallback).refresh();
                ((DialogHelper) target).dismiss();
                return;
            case 1:
                // Mode 1 stores DialogHelper.selected, which ToggleColorClickListener sets. A null
                // there throws NullPointerException when putBoolean unboxes it.
                if (Boolean.TRUE.equals(value == 1)) {
                    ActivitySession session = (ActivitySession) ((DialogHelper) target).session;
                    Boolean selected = ((DialogHelper) target).selected;
                    session.editor.putBoolean("live_order", selected);
                    session.editor.apply();
                } else if (Boolean.TRUE.equals(value == 2)) {
                    ActivitySession session = (ActivitySession) ((DialogHelper) target).session;
                    Boolean selected = ((DialogHelper) target).selected;
                    session.editor.putBoolean("movie_order", selected);
                    session.editor.apply();
                } else {
                    if (!Boolean.TRUE.equals(value == 3)) {
                        series = false;
                    } else {
                        series = true;
                    }
                    if (series) {
                        ActivitySession session = (ActivitySession) ((DialogHelper) target).session;
                        Boolean selected = ((DialogHelper) target).selected;
                        session.editor.putBoolean("series_order", selected);
                        session.editor.apply();
                    }
                }
                ((RefreshCallback) ((DialogHelper) target).refreshCallback).refresh();
                ((DialogHelper) target).dismiss();
                return;
            default:
                // Example: with position 2, clicking index 2 only dismisses, while index 4 first
                // calls SliderDialog.setValue with values[4]. The slider dialog is dismissed in
                // both cases.
                if (value != ((BaseListAdapter) target).position) {
                    SliderDialog.setValue((SliderDialog) ((BaseListAdapter) target).owner, ((float []) ((BaseListAdapter) target).values)[value]);
                }
                ((SliderDialog) ((BaseListAdapter) target).owner).dialog.dismiss();
                return;
        }
    }
}
