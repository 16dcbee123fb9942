// Stand-in for a part of play-services-measurement's upload runtime (internal), belonging to one runtime.
package app.measurement;

public final class UploadScheduler {
    public final AppRuntime runtime;
    public boolean initialized;

    public UploadScheduler(AppRuntime runtime) {
        this.runtime = runtime;
        runtime.expectedCount++;
    }

    public void initialize() {
        initialized = true;
        runtime.initializedCount++;
    }
}
