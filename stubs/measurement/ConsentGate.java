// Stand-in for play-services-measurement's consent diagnostics gate (internal) under an invented package.
package measurement;

public final class ConsentGate {
    public final MeasurementCore core;
    public boolean enabled;

    public ConsentGate(MeasurementCore core) {
        this.core = core;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isReady() {
        return core.initialized;
    }
}
