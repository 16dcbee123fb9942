package app.clicklisteners;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import app.dialogs.DialogHelper;
import com.norronex.dana.R;

/**
 * Two-option toggle: records the choice in orderDialog.selected and colours the chosen label with the
 * theme colour.
 */
public final class ToggleColorClickListener implements View.OnClickListener {

    public final int mode;
    public final DialogHelper orderDialog;
    public final TextView activeView;
    public final Context context;
    public final TextView inactiveView;

    public ToggleColorClickListener(DialogHelper orderDialog, TextView activeView, Context context, TextView inactiveView, int mode) {
        this.mode = mode;
        this.orderDialog = orderDialog;
        this.activeView = activeView;
        this.context = context;
        this.inactiveView = inactiveView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 sets TRUE and highlights activeView; any other mode sets FALSE and highlights
        // inactiveView. OrderSettingClickListener mode 1 later reads this value.
        switch (mode) {
            case 0:
                orderDialog.selected = Boolean.TRUE;
                activeView.setTextColor(ContextCompat.getColor(context, R.color.adapit_theme_color));
                inactiveView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                return;
            default:
                orderDialog.selected = Boolean.FALSE;
                activeView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                inactiveView.setTextColor(ContextCompat.getColor(context, R.color.adapit_theme_color));
                return;
        }
    }
}
