// Stand-in for play-services-measurement's the event manager (internal), used only as a component here.
package app.measurement;

public final class EventManager extends Initializer {
    public EventManager(MeasurementService service) {
        super(service);
    }

    @Override
    public boolean isSetUp() {
        return false;
    }
}
