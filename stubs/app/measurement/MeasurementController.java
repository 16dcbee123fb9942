// Stand-in for play-services-measurement's controller (internal): its state as the library-internal files use it.
package app.measurement;

public final class MeasurementController extends Initializer {
    public final Preferences preferences = new Preferences();
    public final LogManager logger = new LogManager();
    public EventRecord record;
    public Boolean enabled;
    public boolean registeringTrigger;
    public int triggerRetryFactor = 1;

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

    public Preferences preferences() {
        return preferences;
    }

    public LogManager logger() {
        return logger;
    }

    public void applyEnabledState(Boolean enabled, boolean persist) {
        this.enabled = enabled;
    }

    public void applyRecord(EventRecord record) {
        this.record = record;
    }

    /** Starts the next trigger registration unless one is running. */
    public void registerNextTrigger() {
        registeringTrigger = true;
    }

    public static void dispatchRecord(MeasurementController controller, EventRecord record, long timestamp, boolean force, boolean fromStorage) {
        controller.record = record;
    }

    public static void compareRecords(MeasurementController controller, EventRecord record, EventRecord previous) {
    }
}
