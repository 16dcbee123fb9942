// Stand-in for play-services-measurement's event context (internal) under an invented package: the core's config, preferences and log.
package session;

import app.measurement.ConfigStore;
import app.measurement.LogManager;
import measurement.MeasurementCore;
import measurement.PreferenceStore;
import time.Clock;

public final class EventContext {
    public final MeasurementCore core;
    public final Clock clock = new Clock() {
    };

    public EventContext(MeasurementCore core) {
        this.core = core;
    }

    public ConfigStore config() {
        return core.config;
    }

    public PreferenceStore prefs() {
        return core.preferences;
    }

    public Object clock() {
        return clock;
    }

    public LogManager log() {
        return core.logManager;
    }
}
