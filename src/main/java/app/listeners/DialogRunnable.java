/*
 * Runs one step for DialogActivity when posted. Mode 0 replaces the activity with
 * SingleStreamActivity using CLEAR_TOP and finishes it; every other mode calls the static
 * DialogActivity.proceed with the same activity.
 */
package app.listeners;

import android.content.Intent;

import com.norronex.dana.activity.DialogActivity;
import com.norronex.dana.activity.UI.SingleStreamActivity;

public final class DialogRunnable implements Runnable {
    public final int mode;
    public final DialogActivity dialogActivity;

    public DialogRunnable(DialogActivity dialogActivity, int mode) {
        this.mode = mode;
        this.dialogActivity = dialogActivity;
    }


    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                Intent intent = new Intent(dialogActivity, SingleStreamActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                dialogActivity.startActivity(intent);
                dialogActivity.finish();
                break;
            }
            // Modes 1, 2, 3 and any unknown value all lead to the same proceed call.
            case 1:
                DialogActivity.proceed(dialogActivity);
                break;
            case 2:
                DialogActivity.proceed(dialogActivity);
                break;
            case 3:
            default:
                DialogActivity.proceed(dialogActivity);
                break;
        }
    }
}
