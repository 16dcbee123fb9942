package app.clicklisteners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.config.AppConfig;
import com.google.gson.internal.bind.e_2;

/**
 * Dismisses the shared dialog, then either finishes the activity or opens a link.
 */
public final class FinishActivityClickListener implements View.OnClickListener {

    public final int mode;
    public final Activity activity;

    public FinishActivityClickListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Modes 0 to 7 finish the activity; any other value, negative ones included, opens
        // AppConfig.LINK_URL instead and leaves the activity running.
        switch (this.mode) {
            case 0:
                e_2.a_2.dismiss();
                activity.finish();
                return;
            case 1:
                e_2.a_2.dismiss();
                activity.finish();
                return;
            case 2:
                e_2.a_2.dismiss();
                activity.finish();
                return;
            case 3:
                e_2.a_2.dismiss();
                activity.finish();
                return;
            case 4:
                e_2.a_2.dismiss();
                activity.finish();
                return;
            case 5:
                e_2.a_2.dismiss();
                activity.finish();
                return;
            case 6:
                e_2.a_2.dismiss();
                activity.finish();
                return;
            case 7:
                e_2.a_2.dismiss();
                activity.finish();
                return;
            default:
                e_2.a_2.dismiss();
                // Relies on an app being able to handle ACTION_VIEW for this URI.
                activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(AppConfig.LINK_URL)));
                return;
        }
    }
}
