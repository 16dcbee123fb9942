// Stand-in for play-services-measurement's DMA consent settings (internal) under an invented package: kept as one serialized string.
package measurement;

import android.os.Bundle;

import java.util.EnumMap;
import java.util.Map;

public final class ConsentSettings {
    public final EnumMap<ConsentType, ConsentStatus> statuses = new EnumMap<>(ConsentType.class);
    public final int source;
    public final Boolean isDmaRegion;
    public final String cpsDisplayStr;
    public final String serialized;

    public ConsentSettings(Map map, int source, Boolean isDmaRegion, String cpsDisplayStr) {
        if (map != null) {
            statuses.putAll(map);
        }
        this.source = source;
        this.isDmaRegion = isDmaRegion;
        this.cpsDisplayStr = cpsDisplayStr;
        this.serialized = source + ";" + statusOf(ConsentType.AD_USER_DATA).ordinal();
    }

    public ConsentSettings(Boolean adUserData, int source, Boolean isDmaRegion, String cpsDisplayStr) {
        this(single(adUserData), source, isDmaRegion, cpsDisplayStr);
    }

    private static Map single(Boolean adUserData) {
        EnumMap map = new EnumMap<>(ConsentType.class);
        map.put(ConsentType.AD_USER_DATA, ConsentStatus.of(adUserData));
        return map;
    }

    private ConsentStatus statusOf(ConsentType type) {
        ConsentStatus status = statuses.get(type);
        return status == null ? ConsentStatus.UNINITIALIZED : status;
    }

    /** Reads "source;status"; a missing or bad string gives source 100, the lowest precedence. */
    public static ConsentSettings parse(String value) {
        if (value != null) {
            String[] parts = value.split(";");
            try {
                int source = Integer.parseInt(parts[0]);
                EnumMap map = new EnumMap<>(ConsentType.class);
                if (parts.length > 1 && parts[1].length() > 0) {
                    map.put(ConsentType.AD_USER_DATA, ConsentStatus.values()[parts[1].charAt(0) - '0']);
                }
                return new ConsentSettings(map, source, null, null);
            } catch (RuntimeException e) {
                // fall through to the default
            }
        }
        return new ConsentSettings((Map) null, 100, null, null);
    }

    public static ConsentSettings fromBundle(int source, Bundle bundle) {
        String value = bundle.getString("ad_user_data");
        Boolean granted = "granted".equals(value) ? Boolean.TRUE : "denied".equals(value) ? Boolean.FALSE : null;
        return new ConsentSettings(granted, source, null, null);
    }

    public static Boolean readAdPersonalization(Bundle bundle) {
        String value = bundle.getString("ad_personalization");
        return "granted".equals(value) ? Boolean.TRUE : "denied".equals(value) ? Boolean.FALSE : null;
    }
}
