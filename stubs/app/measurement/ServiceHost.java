// Stand-in for play-services-measurement's service client manager (internal): the bound remote service, if any, and the tasks waiting for it.
package app.measurement;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import measurement.AppRecord;
import measurement.AppUtilities;
import measurement.MeasurementCore;

public final class ServiceHost {
    public final MeasurementCore core;
    public final List<Runnable> pending = new ArrayList<>();
    public RemoteScreenService service;
    public long lastServiceUse;
    public boolean connecting;
    public boolean initialized;
    public boolean remote;

    public ServiceHost(MeasurementCore core) {
        this.core = core;
        core.componentCount++;
    }

    public void initialize() {
        core.initializedCount.incrementAndGet();
        initialized = true;
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public Context context() {
        return core.context;
    }

    public LogManager logger() {
        return core.logManager;
    }

    public AppUtilities utils() {
        return core.appUtilities;
    }

    public void checkOnWorkerThread() {
        core.storageHelper.checkOnWorkerThread();
    }

    public boolean isRemote() {
        return remote;
    }

    public void recordServiceUse() {
        lastServiceUse = System.currentTimeMillis();
    }

    /** Starts connecting when no service is bound. */
    public void connectIfNeeded() {
        connecting = service == null;
    }

    /** Runs the task now when the service is bound, else keeps it until it is. */
    public void runOnService(Runnable task) {
        if (service != null) {
            task.run();
        } else {
            pending.add(task);
            connectIfNeeded();
        }
    }

    public void refreshConsent(boolean force) {
        connectIfNeeded();
    }

    public void resetConnection() {
        service = null;
        connecting = false;
    }

    public void clearPending() {
        pending.clear();
    }

    public void requestState(AtomicReference state) {
        state.set(service);
    }

    public AppRecord buildRecord(boolean forUpload) {
        return new AppRecord(core.getSessionManager().getAppId(), core.context.getPackageName());
    }
}
