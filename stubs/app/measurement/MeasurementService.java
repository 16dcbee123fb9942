// Stand-in for play-services-measurement's service core (internal): holds the components and checks they are ready.
package app.measurement;

import java.util.concurrent.atomic.AtomicInteger;

public final class MeasurementService {
    public int componentCount;
    public final AtomicInteger initializedCount = new AtomicInteger();
    public EventManager eventManager;
    public Scheduler scheduler;
    public SessionStore sessionStore;
    public MeasurementController measurementController;
    public EventDispatcher eventDispatcher;
    public ConfigProvider configProvider;
    public ServiceHost serviceHost;

    public ConfigProvider getConfigProvider() {
        return configProvider;
    }

    public ServiceHost getServiceHost() {
        return serviceHost;
    }

    public static void ensureInitialized(Initializer component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        if (!component.initialized) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }

    public static void ensureReady(Scheduler scheduler) {
        if (scheduler == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
