// Stand-in for play-services-measurement's R8-merged receiver (internal) under an invented package; kind 6 handles TRIGGERS_AVAILABLE.
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import measurement.MeasurementCore;

/**
 * Only kind 6 acts, flushing triggers when the core has a controller.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final MeasurementCore core;
    public final int kind;

    public ConnectivityReceiver(MeasurementCore core, int kind) {
        this.core = core;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 6 && core.controller != null) {
            core.controller.flushTriggers();
        }
    }
}
