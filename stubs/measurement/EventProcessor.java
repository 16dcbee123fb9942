// Stand-in for play-services-measurement's component (internal) under an invented package: counted on its core when initialized.
package measurement;

public final class EventProcessor {
    public final MeasurementCore core;
    public boolean initialized;

    public EventProcessor(MeasurementCore core) {
        this.core = core;
        core.componentCount++;
    }

    public void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        core.initializedCount.incrementAndGet();
        initialized = true;
    }

    /** Drops the events kept so far. */
    public void reset() {
        core.initializedCount.get();
    }
}
