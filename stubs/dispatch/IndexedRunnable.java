// Stand-in for play-services-measurement's R8-merged service task (internal) under an invented package; kind 16 sends the app record and default parameters.
package dispatch;

import android.os.Bundle;

import app.measurement.ServiceHost;
import measurement.AppRecord;

public final class IndexedRunnable implements Runnable {
    public final ServiceHost host;
    public final AppRecord record;
    public final Bundle params;
    public final int kind;

    public IndexedRunnable(ServiceHost host, AppRecord record, Bundle params, int kind) {
        this.host = host;
        this.record = record;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        host.recordServiceUse();
    }
}
