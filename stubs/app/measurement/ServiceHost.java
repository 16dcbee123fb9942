// Stand-in for play-services-measurement's service client manager (internal): the bound remote service, if any.
package app.measurement;

import android.content.Context;

public final class ServiceHost {
    public final Context context;
    public final LogManager logger = new LogManager();
    public final Scheduler scheduler = new Scheduler();
    public RemoteScreenService service;
    public long lastServiceUse;
    public boolean connecting;

    public ServiceHost(Context context) {
        this.context = context;
    }

    public Context context() {
        return context;
    }

    public LogManager logger() {
        return logger;
    }

    public void checkOnWorkerThread() {
        scheduler.checkOnWorkerThread();
    }

    public void recordServiceUse() {
        lastServiceUse = System.currentTimeMillis();
    }

    /** Starts connecting when no service is bound. */
    public void connectIfNeeded() {
        connecting = service == null;
    }
}
