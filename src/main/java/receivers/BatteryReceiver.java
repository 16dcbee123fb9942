package receivers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.ImageView;

/**
 * Shows the battery charge on a player's battery icon (mode 3 movie player, 4 single-URL player):
 * the icon's level is the charge in hundredths, 0 to 10000.
 */
public final class BatteryReceiver extends BroadcastReceiver {
    public final int mode;
    public final Activity activity;
    public final ImageView view;

    public BatteryReceiver(Activity activity, ImageView view, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        if (level >= 0 && scale > 0) {
            view.setImageLevel(level * 10000 / scale);
        }
    }
}
