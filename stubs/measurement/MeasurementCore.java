// Stand-in for play-services-measurement's core (internal, the service's component root) under an invented package: its components and counters.
package measurement;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

import app.measurement.ConfigStore;
import app.measurement.LogManager;
import app.measurement.MeasurementController;
import app.measurement.ServiceHost;

public final class MeasurementCore {
    public final Context context;
    public final long startTime;
    public final AtomicInteger initializedCount = new AtomicInteger();
    public final ConfigStore config = new ConfigStore();
    public final LogManager logManager = new LogManager();
    public final StorageHelper storageHelper = new StorageHelper();
    public final AppUtilities appUtilities;
    public final PreferenceStore preferences;
    public int componentCount;
    public boolean initialized;
    public String configuredId;
    public Boolean enabled;
    public MeasurementScheduler scheduler;
    public SessionManager sessionManager;
    public EventProcessor eventProcessor;
    public ServiceHost serviceHost;
    public MeasurementController controller;
    public UploadController uploadController;

    public MeasurementCore(Context context) {
        this.context = context;
        this.startTime = System.currentTimeMillis();
        this.appUtilities = new AppUtilities(this);
        this.preferences = new PreferenceStore(this);
    }

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkReady(Object component) {
        checkInitialized(component);
    }

    public static void checkActive(Object component) {
        checkInitialized(component);
    }

    public SessionManager getSessionManager() {
        checkInitialized(sessionManager);
        return sessionManager;
    }

    public ServiceHost getServiceHost() {
        checkInitialized(serviceHost);
        return serviceHost;
    }

    public void ensureConfigured() {
        if (!initialized) {
            throw new IllegalStateException("AppMeasurement is not initialized");
        }
    }

    /** Ready to upload: initialized and allowed to collect. */
    public boolean isReady() {
        return initialized && isEnabled();
    }

    public boolean isEnabled() {
        return enabled == null || enabled;
    }
}
