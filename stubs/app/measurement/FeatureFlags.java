// Stand-in for play-services-measurement's feature flags (internal) under an invented name: each reads its value through a FlagValueSupplier.
package app.measurement;

import measurement.Flag;

public final class FeatureFlags {
    public static final Flag RECORD_COMPARISON = new Flag("measurement.record_comparison", Boolean.FALSE, new FlagValueSupplier(26));
    public static final Flag TRIGGER_REGISTRATION = new Flag("measurement.trigger_registration", Boolean.FALSE, new FlagValueSupplier(27));
    public static final Flag TRIGGER_URIS = new Flag("measurement.trigger_uris", Boolean.FALSE, new FlagValueSupplier(28));
    public static final Flag CONSENT_STATUS_V2 = new Flag("measurement.consent_status_v2", Boolean.FALSE, new FlagValueSupplier(29));
    public static final Flag CONSENT_SYNC = new Flag("measurement.consent_sync", Boolean.FALSE, new FlagValueSupplier(30));
    public static final Flag TCF_SUPPORT = new Flag("measurement.tcf_support", Boolean.FALSE, new FlagValueSupplier(31));
    public static final Flag SESSION_ID_API = new Flag("measurement.session_id_api", Boolean.FALSE, new FlagValueSupplier(32));
    public static final Flag DMA_SERVICE_UPDATE = new Flag("measurement.dma_service_update", Boolean.FALSE, new FlagValueSupplier(33));

    private FeatureFlags() {
    }
}
