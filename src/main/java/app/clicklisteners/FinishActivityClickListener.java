/*
 * Click handler for dialog buttons that always dismisses the shared Dialogs.dialog first. Modes 0
 * to 7 then finish the given Activity. Every other mode, negative ones included, instead starts an
 * ACTION_VIEW intent for AppConfig.LINK_URL.
 */
package app.clicklisteners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.config.AppConfig;
import com.norronex.dana.util.Dialogs;

public final class FinishActivityClickListener implements View.OnClickListener {

    public final int mode;
    public final Activity activity;

    public FinishActivityClickListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            // Example: mode 3 dismisses and finishes, while mode 8 dismisses and opens the link.
            case 0:
                Dialogs.dialog.dismiss();
                activity.finish();
                return;
            case 1:
                Dialogs.dialog.dismiss();
                activity.finish();
                return;
            case 2:
                Dialogs.dialog.dismiss();
                activity.finish();
                return;
            case 3:
                Dialogs.dialog.dismiss();
                activity.finish();
                return;
            case 4:
                Dialogs.dialog.dismiss();
                activity.finish();
                return;
            case 5:
                Dialogs.dialog.dismiss();
                activity.finish();
                return;
            case 6:
                Dialogs.dialog.dismiss();
                activity.finish();
                return;
            case 7:
                Dialogs.dialog.dismiss();
                activity.finish();
                return;
            // Only this branch keeps the activity alive; it hands the URI to whatever app handles
            // ACTION_VIEW for it, and with no such app, startActivity throws
            // ActivityNotFoundException.
            default:
                Dialogs.dialog.dismiss();
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.LINK_URL)));
                return;
        }
    }
}
