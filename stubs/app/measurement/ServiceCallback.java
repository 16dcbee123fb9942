// Stand-in for a part of play-services-measurement's upload runtime (internal), belonging to one runtime.
package app.measurement;

public final class ServiceCallback {
    public final AppRuntime runtime;

    public ServiceCallback(AppRuntime runtime) {
        this.runtime = runtime;
    }
}
