// Stand-in for a part of play-services-measurement's upload runtime (internal), belonging to one runtime.
package app.measurement;

public final class HealthMonitor {
    public final AppRuntime runtime;
    public boolean initialized;

    public HealthMonitor(AppRuntime runtime) {
        this.runtime = runtime;
        runtime.expectedCount++;
    }

    public void initialize() {
        initialized = true;
        runtime.initializedCount++;
    }
}
