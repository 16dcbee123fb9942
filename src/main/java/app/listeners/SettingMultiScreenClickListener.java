package app.listeners;

import android.view.View;

import com.norronex.dana.util.Dialogs;
import com.norronex.dana.activity.SettingMultiScreenActivity;

/**
 * Click handler for the multi-screen settings page; the action code fixed at construction picks
 * the behaviour.
 */
public final class SettingMultiScreenClickListener implements View.OnClickListener {
    // 0 goes back, any other value hands an ActionHandler to the activity
    public final int action;

    public final SettingMultiScreenActivity activity;

    public SettingMultiScreenClickListener(SettingMultiScreenActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingMultiScreenActivity settingMultiScreenActivity;
        switch (this.action) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                settingMultiScreenActivity = this.activity;
                // Every non-zero action does the same thing: it passes a handler with code 10
                // bound to the activity.
                Dialogs.showScreenModes(settingMultiScreenActivity, new ActionHandler(10, settingMultiScreenActivity));
                return;
        }
    }
}
