// Stand-in for play-services-measurement's the session store (internal), used only as a component here.
package app.measurement;

public final class SessionStore extends Initializer {
    public SessionStore(MeasurementService service) {
        super(service);
    }

    @Override
    public boolean isSetUp() {
        return false;
    }
}
