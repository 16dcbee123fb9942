/*
 * Pauses the shared radio player when a phone-state broadcast reports ringing or an active call,
 * but only if playback was set to run.
 */
package app.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.norronex.dana.activity.RadioActivity;

public final class PhoneStateReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        try {
            // A null state or player raises an exception that is caught and printed, so such a
            // broadcast changes nothing.
            if (RadioActivity.player.getPlayWhenReady() && (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK) || state.equals(TelephonyManager.EXTRA_STATE_RINGING))){
                RadioActivity.player.setPlayWhenReady(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
