// Stand-in for play-services-measurement's consent record (internal): each consent type's state and the source that set it.
package app.measurement;

import android.os.Bundle;

import java.util.EnumMap;
import java.util.Map;

import measurement.ConsentStatus;
import measurement.ConsentType;

public final class EventRecord {
    public final EnumMap<ConsentType, ConsentStatus> statuses = new EnumMap<>(ConsentType.class);
    public final int source;

    public EventRecord(Map map, int source) {
        if (map != null) {
            statuses.putAll(map);
        }
        this.source = source;
    }

    public EventRecord(Boolean adStorage, Boolean analyticsStorage, int source) {
        statuses.put(ConsentType.AD_STORAGE, ConsentStatus.of(adStorage));
        statuses.put(ConsentType.ANALYTICS_STORAGE, ConsentStatus.of(analyticsStorage));
        this.source = source;
    }

    /** The ad and analytics storage flags of a bundle, as "granted"/"denied". */
    public static EventRecord fromBundle(int source, Bundle bundle) {
        return new EventRecord(flag(bundle.getString("ad_storage")), flag(bundle.getString("analytics_storage")), source);
    }

    private static Boolean flag(String value) {
        return "granted".equals(value) ? Boolean.TRUE : "denied".equals(value) ? Boolean.FALSE : null;
    }

    public boolean hasConsent() {
        for (ConsentStatus status : statuses.values()) {
            if (status != ConsentStatus.UNINITIALIZED) {
                return true;
            }
        }
        return false;
    }

    /** Unset counts as granted, as in the library. */
    public boolean isGranted(ConsentType type) {
        return statuses.get(type) != ConsentStatus.DENIED;
    }

    /** Whether a setting from source may replace one from stored; lower numbers take precedence. */
    public static boolean canOverride(int source, int stored) {
        return source <= stored;
    }
}
