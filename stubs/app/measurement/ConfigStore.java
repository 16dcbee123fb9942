// Stand-in for play-services-measurement's config (internal): feature flags, manifest metadata and the upload config data.
package app.measurement;

import android.os.Bundle;

import measurement.ConsentStatus;
import measurement.Flag;

public final class ConfigStore extends ConfigProvider {
    public ConfigData configData;
    public Bundle metadata = new Bundle();
    public String debugPackage;
    public boolean serviceSide;

    public boolean isEnabled(String appId, Flag flag) {
        return isFlagEnabled(appId, flag);
    }

    public Boolean getBoolean(String key) {
        return metadata.containsKey(key) ? metadata.getBoolean(key) : null;
    }

    public ConsentStatus getConsentStatus(String key) {
        return ConsentStatus.of(getBoolean(key));
    }

    public boolean isServiceSide() {
        return serviceSide;
    }
}
