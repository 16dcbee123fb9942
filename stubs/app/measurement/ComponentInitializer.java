// Stand-in for play-services-measurement's upload storage component (internal).
package app.measurement;

public final class ComponentInitializer {
    public final AppRuntime runtime;
    public boolean initialized;
    public boolean storagePrepared;

    public ComponentInitializer(AppRuntime runtime) {
        this.runtime = runtime;
        runtime.expectedCount++;
    }

    public void initialize() {
        initialized = true;
        runtime.initializedCount++;
    }

    public void prepareStorage() {
        storagePrepared = true;
    }
}
