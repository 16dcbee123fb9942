// Stand-in for a part of play-services-measurement's upload runtime (internal), belonging to one runtime.
package app.measurement;

public final class ClientSupervisor {
    public final AppRuntime runtime;

    public ClientSupervisor(AppRuntime runtime) {
        this.runtime = runtime;
    }
}
