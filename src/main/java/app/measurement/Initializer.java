/*
 * Base for components that register with their MeasurementService owner when built and are then
 * marked initialized once.
 */
package app.measurement;

public abstract class Initializer extends AppComponent
{
    public boolean initialized;

    public Initializer(final MeasurementService service) {
        super(service);
        final MeasurementService owner = (MeasurementService)this.service;
        // Counted at construction, whether or not the component is ever initialized.
        ++owner.componentCount;
    }

    public final void assertInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /**
     * A second call after success throws; when isSetUp returns true nothing changes, so
     * initialized stays false and the owner's initializedCount is not raised.
     */
    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!this.isSetUp()) {
            final MeasurementService owner = (MeasurementService)this.service;
            owner.initializedCount.incrementAndGet();
            this.initialized = true;
        }
    }

    public abstract boolean isSetUp();
}
