// Stand-in for play-services-measurement's preference store (internal) under an invented package: its preferences and stored values.
package measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.SparseArray;

import app.measurement.EventRecord;
import app.measurement.LastRunTime;
import prefs.StringPreference;

public final class PreferenceStore {
    public final Object core;
    public boolean initialized;
    public SharedPreferences sharedPreferences;
    public final LastRunTime firstOpenTime = new LastRunTime();
    public final LastRunTime sessionIdPref = new LastRunTime();
    public final LastRunTime sessionTimeout = new LastRunTime();
    public final LastRunTime lastActive = new LastRunTime();
    public final StringPreference adPersonalization = new StringPreference();
    public final StringPreference consentDiagnostics = new StringPreference();
    public final StringPreference instanceIdPref = new StringPreference();
    public final StringPreference rolloutsPref = new StringPreference();
    public final BundlePreference defaultParams = new BundlePreference();
    public final BooleanPreference initFlag = new BooleanPreference();
    public SparseArray triggerTimestamps = new SparseArray();

    public PreferenceStore(MeasurementCore core) {
        this.core = core;
    }

    public void onInitialize() {
        sharedPreferences = ((MeasurementCore) core).context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
    }

    public void checkOnWorkerThread() {
        ((MeasurementCore) core).storageHelper.checkOnWorkerThread();
    }

    public SharedPreferences getPreferences() {
        if (sharedPreferences == null) {
            onInitialize();
        }
        return sharedPreferences;
    }

    public SharedPreferences getTcfPreferences() {
        return ((MeasurementCore) core).context.getSharedPreferences(((MeasurementCore) core).context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public EventRecord getConsent() {
        SharedPreferences p = getPreferences();
        return new EventRecord(flag(p, "ad_storage"), flag(p, "analytics_storage"), p.getInt("consent_source", 100));
    }

    private static Boolean flag(SharedPreferences p, String key) {
        return p.contains(key) ? p.getBoolean(key, true) : null;
    }

    public boolean canUpdateConsent(int source) {
        return EventRecord.canOverride(source, getPreferences().getInt("consent_source", 100));
    }

    public void setDeferredCollection(boolean deferred) {
        getPreferences().edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }

    public SparseArray getTriggerTimestamps() {
        return triggerTimestamps;
    }

    /** Expired when the last activity is longer ago than the session timeout. */
    public boolean isSessionExpired(long now) {
        return now - lastActive.get() > sessionTimeout.get();
    }

    public static final class BundlePreference {
        public Bundle value;

        public Bundle get() {
            return value;
        }
    }

    public static final class BooleanPreference {
        public boolean value;

        public void set(boolean value) {
            this.value = value;
        }
    }
}
