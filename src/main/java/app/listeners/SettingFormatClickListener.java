/*
 * Click handler for SettingFormatActivity. Action 0 closes the screen, and actions 1, 2 and any
 * other value set liveFormat to 0, 1 and 2. The listener only assigns the field and stores nothing
 * else.
 */
package app.listeners;

import android.view.View;

import com.norronex.dana.activity.SettingFormatActivity;

public final class SettingFormatClickListener implements View.OnClickListener {

    public final int action;
    public final SettingFormatActivity activity;

    public SettingFormatClickListener(SettingFormatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0 -> {
                activity.finish();
            }
            case 1 -> activity.liveFormat = 0;
            case 2 -> activity.liveFormat = 1;
            default -> activity.liveFormat = 2;
        }
    }
}
