// Stand-in for play-services-measurement's controller (internal): its state as the library-internal files use it.
package app.measurement;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import com.norronex.dana.util.RequestHelper;

import measurement.ConsentGate;
import measurement.ConsentSettings;
import measurement.MeasurementComponent;
import measurement.MeasurementCore;
import measurement.PreferenceStore;
import measurement.SessionManager;
import measurement.TcfPrefChangeListener;
import session.EventContext;

public final class MeasurementController extends Initializer implements MeasurementComponent {
    public final Preferences preferences = new Preferences();
    public final LogManager logger = new LogManager();
    public final List<TriggerRegistration> pendingTriggers = new ArrayList<>();
    public Object core;
    public ConsentGate consentGate;
    public EventRecord record;
    public EventRecord consent;
    public ConsentSettings dmaConsent;
    public Boolean enabled;
    public String instanceId;
    public boolean collecting;
    public boolean registeringTrigger;
    public int triggerRetryFactor = 1;
    public RequestHelper interceptor;
    public TcfPrefChangeListener tcfListener;
    public SharedPreferences.OnSharedPreferenceChangeListener prefListener;

    public MeasurementController(MeasurementService service) {
        super(service);
    }

    @Override
    public boolean isSetUp() {
        return false;
    }

    private MeasurementCore measurementCore() {
        return (MeasurementCore) core;
    }

    public ConfigStore config() {
        return measurementCore().config;
    }

    public Preferences preferences() {
        return preferences;
    }

    public PreferenceStore prefs() {
        return measurementCore().preferences;
    }

    public LogManager logger() {
        return logger;
    }

    public LogManager log() {
        return logger;
    }

    public ServiceHost serviceHost() {
        return measurementCore().getServiceHost();
    }

    @Override
    public SessionManager sessions() {
        return measurementCore().getSessionManager();
    }

    public EventContext context() {
        return new EventContext(measurementCore());
    }

    public void checkInitialized() {
        assertInitialized();
    }

    public void applyEnabledState(Boolean enabled, boolean persist) {
        this.enabled = enabled;
    }

    public void applyRecord(EventRecord record) {
        this.record = record;
    }

    public void setConsent(EventRecord consent, long timestamp, boolean sync) {
        this.consent = consent;
    }

    public void applyConsent(EventRecord consent) {
        this.record = consent;
    }

    public void setDmaConsent(ConsentSettings settings, boolean sync) {
        this.dmaConsent = settings;
    }

    public void setUserProperty(String origin, String value, String name, boolean fromApp) {
        preferences.userProperties.put(name, value);
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public void startCollection() {
        collecting = true;
    }

    /** Reads the TCF values the consent platform stored. */
    public void loadTcfData() {
        preferences.tcfString = prefs().getTcfPreferences().getString("IABTCF_TCString", null);
    }

    public List<TriggerRegistration> getPendingTriggers() {
        return pendingTriggers;
    }

    /** Starts registering the queued triggers. */
    public void flushTriggers() {
        if (!registeringTrigger && !pendingTriggers.isEmpty()) {
            registerNextTrigger();
        }
    }

    /** Starts the next trigger registration. */
    public void registerNextTrigger() {
        registeringTrigger = !pendingTriggers.isEmpty();
        if (registeringTrigger) {
            pendingTriggers.remove(0);
        }
    }

    public static void dispatchRecord(MeasurementController controller, EventRecord record, long timestamp, boolean force, boolean fromStorage) {
        controller.record = record;
    }

    public static void compareRecords(MeasurementController controller, EventRecord record, EventRecord previous) {
    }
}
