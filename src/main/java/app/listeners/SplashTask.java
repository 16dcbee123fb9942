/*
 * Moves the splash screen on to its next screen. Kinds 0 and 1 open SingleStreamActivity or
 * PlaylistActivity and then finish the splash, so back does not return to it. Kinds 2 to 4 all
 * defer to SplashActivity.openNext.
 */
package app.listeners;

import android.content.Intent;

import com.norronex.dana.activity.SplashActivity;
import com.norronex.dana.activity.UI.PlaylistActivity;
import com.norronex.dana.activity.UI.SingleStreamActivity;

import app.util.Utils;

/**
 * Runs the splash screen's next step, chosen by kind; any kind outside 0..4 is passed to
 * Utils.goHome.
 */
public final class SplashTask implements Runnable {
    public final SplashActivity activity;
    public final int kind;

    public SplashTask(SplashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Intent intent = new Intent(activity, SingleStreamActivity.class);
                // CLEAR_TOP removes any activities above an existing instance of the target in the
                // task, if one is there.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            case 1: {
                Intent intent = new Intent(activity, PlaylistActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
                break;
            }
            case 2:
                SplashActivity.openNext(activity);
                break;
            case 3:
                SplashActivity.openNext(activity);
                break;
            case 4:
                SplashActivity.openNext(activity);
                break;
            default:
                Utils.goHome(activity);
                break;
        }
    }
}
