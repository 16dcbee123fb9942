/*
 * Handles clicks on the UI settings screen by closing it or switching the theme page through
 * applyTheme.
 */
package app.listeners;

import android.view.View;

import com.norronex.dana.activity.SettingUIActivity;

public final class SettingUIClickListener implements View.OnClickListener {
    // 0 closes the screen, other values pick a theme page
    public final int action;

    public final SettingUIActivity activity;

    public SettingUIClickListener(SettingUIActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        // Action codes map to theme pages like this: 1 to page 0, 2 to page 2, 3 to page 3, and
        // any other code to page 1. Only page 0 is applied with FALSE.
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                // Each case checks the current page first, so clicking the page already shown does
                // nothing.
                if (activity.themeEngine.getThemePage() != 0) {
                    activity.applyTheme(Boolean.FALSE, 0);
                }
                return;
            case 2:
                if (activity.themeEngine.getThemePage() != 2) {
                    activity.applyTheme(Boolean.TRUE, 2);
                }
                return;
            case 3:
                if (activity.themeEngine.getThemePage() != 3) {
                    activity.applyTheme(Boolean.TRUE, 3);
                }
                return;
            default:
                if (activity.themeEngine.getThemePage() != 1) {
                    activity.applyTheme(Boolean.TRUE, 1);
                }
        }
    }
}
