package app.clicklisteners;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import app.dialogs.DialogHelper;
import com.norronex.dana.R;

/**
 * Two-option toggle: records the choice in model.selected and colours the chosen label with the
 * theme colour.
 */
public final class ToggleColorClickListener implements View.OnClickListener {

    public final int mode;
    public final DialogHelper model;
    public final TextView activeView;
    public final Context context;
    public final TextView inactiveView;

    public ToggleColorClickListener(DialogHelper viewScaleHelper, TextView textView, Context context, TextView textView2, int mode) {
        this.mode = mode;
        this.model = viewScaleHelper;
        this.activeView = textView;
        this.context = context;
        this.inactiveView = textView2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Mode 0 sets TRUE and highlights activeView; any other mode sets FALSE and highlights
        // inactiveView. OrderSettingClickListener mode 1 later reads this value.
        switch (mode) {
            case 0:
                model.selected = Boolean.TRUE;
                activeView.setTextColor(ContextCompat.getColor(context, R.color.adapit_theme_color));
                inactiveView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                return;
            default:
                model.selected = Boolean.FALSE;
                activeView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                inactiveView.setTextColor(ContextCompat.getColor(context, R.color.adapit_theme_color));
                return;
        }
    }
}
