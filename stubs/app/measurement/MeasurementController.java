// Stand-in for play-services-measurement's controller (internal): keeps the record applied last.
package app.measurement;

public final class MeasurementController extends Initializer {
    public EventRecord record;

    public MeasurementController(MeasurementService service) {
        super(service);
    }

    @Override
    public boolean isSetUp() {
        return false;
    }

    public ConfigProvider config() {
        return ((MeasurementService) service).getConfigProvider();
    }

    public void applyRecord(EventRecord record) {
        this.record = record;
    }

    public static void dispatchRecord(MeasurementController controller, EventRecord record, long timestamp, boolean force, boolean fromStorage) {
        controller.record = record;
    }

    public static void compareRecords(MeasurementController controller, EventRecord record, EventRecord previous) {
    }
}
