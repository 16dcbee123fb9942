// Stand-in for play-services-measurement's service task (internal) under an invented package; kind 0 sends the consent settings.
package measurement;

import app.measurement.ServiceHost;

public final class ServiceTask implements Runnable {
    public final ServiceHost host;
    public final int kind;

    public ServiceTask(ServiceHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void run() {
        host.recordServiceUse();
    }
}
