// Stand-in for a part of play-services-measurement's upload runtime (internal), belonging to one runtime.
package app.measurement;

public final class ThrottleUpdater {
    public final AppRuntime runtime;
    public boolean initialized;

    public ThrottleUpdater(AppRuntime runtime) {
        this.runtime = runtime;
        runtime.expectedCount++;
    }

    public void initialize() {
        initialized = true;
        runtime.initializedCount++;
    }
}
