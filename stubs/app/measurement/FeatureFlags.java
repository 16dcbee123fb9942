// Stand-in for play-services-measurement's feature flags (internal) under an invented name.
package app.measurement;

public final class FeatureFlags {
    public static final FeatureFlags RECORD_COMPARISON = new FeatureFlags();

    private FeatureFlags() {
    }
}
