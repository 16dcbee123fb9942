// Stand-in for a part of play-services-measurement's upload runtime (internal): keeps the first start time.
package app.measurement;

public final class DeviceInfoUpdater {
    public final AppRuntime runtime;
    public final TimestampPreference firstStartTime = new TimestampPreference();
    public boolean initialized;

    public DeviceInfoUpdater(AppRuntime runtime) {
        this.runtime = runtime;
        runtime.expectedCount++;
    }

    public void initialize() {
        initialized = true;
        runtime.initializedCount++;
    }
}
