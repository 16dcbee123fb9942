// Stand-in for play-services-measurement's upload runtime (internal): its components and the tasks waiting for it.
package app.measurement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import measurement.AppRecord;
import measurement.PendingEvent;

public final class AppRuntime {
    public final Scheduler scheduler = new Scheduler();
    public final LogManager logger = new LogManager();
    public final ConfigStore configStore = new ConfigStore();
    public ConfigData configData;
    public List<Runnable> pendingTasks;
    public ServiceCallback serviceCallback;
    public ComponentInitializer initializer;
    public DeviceInfoUpdater deviceInfoUpdater;
    public ThrottleUpdater throttleUpdater;
    public HealthMonitor healthMonitor;
    public UploadScheduler uploadScheduler;
    public ClientSupervisor clientSupervisor;
    public int initializedCount;
    public int expectedCount;
    public boolean initialized;
    public boolean started;
    public final Map<String, AppRecord> apps = new HashMap<>();
    public final Map<String, Object> events = new HashMap<>();

    public Scheduler scheduler() {
        return scheduler;
    }

    public LogManager logger() {
        return logger;
    }

    public ConfigStore configStore() {
        return configStore;
    }

    public void ensureStarted() {
        if (!started) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    /** Runs the waiting tasks once the runtime is initialized. */
    public void processPendingTasks() {
        if (!initialized || pendingTasks == null) {
            return;
        }
        List<Runnable> tasks = new ArrayList<>(pendingTasks);
        pendingTasks.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    public void ensureInitialized() {
        if (!initialized) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    public AppRecord findApp(String appId) {
        return apps.get(appId);
    }

    public void setEvent(PendingEvent event, AppRecord app) {
        events.put(app.appId, event.payload.getValue());
    }

    public void clearEvent(PendingEvent event, AppRecord app) {
        events.remove(app.appId);
    }

    public void onInitialized() {
        processPendingTasks();
    }

    public static void requireInitialized(ComponentInitializer component) {
        if (component == null) {
            throw new IllegalStateException("Upload Component not created");
        }
        if (!component.initialized) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }
}
