/*
 * Handles keys for a dialog: it takes the back key, may restore the multi-screen settings layout,
 * and then dismisses the dialog. It reads caseId and target from the ActionHandler passed to the
 * constructor. Because of the cast below, any caseId other than 7 needs that target to be a
 * SettingMultiScreenActivity.
 */
package app.clicklisteners;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import app.listeners.ActionHandler;
import com.norronex.dana.R;
import com.norronex.dana.activity.SettingMultiScreenActivity;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final ScreenModeCallback target;

    public BackKeyListener(ActionHandler handler) {
        this.target = handler;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // Acts only on the key-down of the back key, so the key-up does not dismiss a second time.
        if (keyEvent.getAction() != KeyEvent.ACTION_DOWN || keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        // caseId 7 only dismisses. Every other value shows item_right, hides lin_setting_screen
        // and refreshes the layout name before the dismiss.
        switch (((ActionHandler) this.target).caseId) {
            case 7:
                break;
            default:
                ((SettingMultiScreenActivity) ((ActionHandler) this.target).target).findViewById(R.id.item_right).setVisibility(View.VISIBLE);
                ((SettingMultiScreenActivity) ((ActionHandler) this.target).target).findViewById(R.id.lin_setting_screen).setVisibility(View.GONE);
                ((SettingMultiScreenActivity) ((ActionHandler) this.target).target).updateLayoutName();
                break;
        }
        dialogInterface.dismiss();
        // Returning true consumes the back key, so the dialog's own back handling does not also
        // run.
        return true;
    }
}
