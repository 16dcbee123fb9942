package app.listeners;

import android.view.View;

import com.norronex.dana.activity.SettingUIActivity;

/**
 * Click handler for the UI settings page; the action code chooses between closing and picking a
 * theme page.
 */
public final class SettingUIClickListener implements View.OnClickListener {
    // 0 closes the screen, other values pick a theme page
    public final int action;

    public final SettingUIActivity activity;

    public SettingUIClickListener(SettingUIActivity settingUIActivity, int action) {
        this.action = action;
        this.activity = settingUIActivity;
    }
    @Override
    public final void onClick(View view) {
        SettingUIActivity settingUIActivity;
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                settingUIActivity = this.activity;
                // Each branch skips applyTheme when that page is already active, so clicking the
                // current theme does nothing.
                if (settingUIActivity.themeEngine.getThemePage() != 0) {
                    // Only page 0 is applied with FALSE; pages 1, 2 and 3 pass TRUE.
                    settingUIActivity.applyTheme(Boolean.FALSE, 0);
                }
                return;
            case 2:
                settingUIActivity = this.activity;
                if (settingUIActivity.themeEngine.getThemePage() != 2) {
                    settingUIActivity.applyTheme(Boolean.TRUE, 2);
                }
                return;
            case 3:
                settingUIActivity = this.activity;
                if (settingUIActivity.themeEngine.getThemePage() != 3) {
                    settingUIActivity.applyTheme(Boolean.TRUE, 3);
                }
                return;
            // Any code other than 0 to 3 selects theme page 1.
            default:
                settingUIActivity = this.activity;
                if (settingUIActivity.themeEngine.getThemePage() != 1) {
                    settingUIActivity.applyTheme(Boolean.TRUE, 1);
                }
        }
    }
}
