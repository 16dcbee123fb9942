/*
 * Handles the speed-test screen's buttons. Mode 0 closes the activity. Any other mode starts a
 * speed test when Utils reports a network, with results returned through an ActionHandler built
 * with mode 8; without a network it shows a short message from a string resource instead.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.norronex.dana.activity.NetworkSpeedActivity;

import utils.SpeedTestTask;
import app.util.Utils;

public final class NetworkSpeedClickListener implements View.OnClickListener {

    public final int mode;

    public final NetworkSpeedActivity activity;

    public NetworkSpeedClickListener(NetworkSpeedActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.finish();
                return;
            default:
                NetworkSpeedActivity networkSpeedActivity = this.activity;
                if (Utils.isNetworkAvailable(networkSpeedActivity)) {
                    // execute gets an empty argument array, so the task takes no input from this
                    // click.
                    new SpeedTestTask(new ActionHandler(8, networkSpeedActivity)).execute(new String[0]);
                    return;
                } else {
                    com.norronex.dana.util.Dialogs.toast(networkSpeedActivity, networkSpeedActivity.getString(2131886197), Toast.LENGTH_SHORT);
                    return;
                }
        }
    }
}
