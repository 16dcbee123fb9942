// Stand-in for play-services-measurement's config (internal): whether a feature flag is on.
package app.measurement;

import measurement.Flag;

public class ConfigProvider {
    public boolean isFlagEnabled(String appId, Flag flag) {
        return Boolean.TRUE.equals(flag.get());
    }
}
