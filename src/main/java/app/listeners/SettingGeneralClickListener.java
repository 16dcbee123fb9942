/*
 * Click handler for SettingGeneralActivity. Action 0 closes the screen, and each other action
 * opens a LimitDialog paired with a SettingGeneralCallbacks. The callback kind does not equal the
 * action number: action 1 uses "movie" with kind 2, action 2 uses "live" with kind 0, and any
 * other value uses the constructor without a type string with kind 1. These pairs must change
 * together.
 */
package app.listeners;

import android.view.View;

import app.settings.LimitDialog;

import com.norronex.dana.activity.SettingGeneralActivity;

public final class SettingGeneralClickListener implements View.OnClickListener {

    public final int action;
    public final SettingGeneralActivity activity;

    public SettingGeneralClickListener(SettingGeneralActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0 -> {
                activity.finish();
            }
            case 1 -> {
                new LimitDialog(activity, "movie", new SettingGeneralCallbacks(activity, 2));
            }
            case 2 -> {
                new LimitDialog(activity, "live", new SettingGeneralCallbacks(activity, 0));
            }
            default -> {
                new LimitDialog(activity, new SettingGeneralCallbacks(activity, 1));
            }
        }
    }
}
