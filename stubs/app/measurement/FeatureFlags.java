// Stand-in for play-services-measurement's feature flags (internal) under an invented name: each reads its value through a FlagValueSupplier.
package app.measurement;

import measurement.Flag;

public final class FeatureFlags {
    public static final Flag RECORD_COMPARISON = new Flag("measurement.record_comparison", Boolean.FALSE, new FlagValueSupplier(26));
    public static final Flag TRIGGER_REGISTRATION = new Flag("measurement.trigger_registration", Boolean.FALSE, new FlagValueSupplier(27));

    private FeatureFlags() {
    }
}
