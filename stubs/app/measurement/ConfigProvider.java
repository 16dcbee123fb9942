// Stand-in for play-services-measurement's config (internal): which feature flags are on.
package app.measurement;

import java.util.HashSet;
import java.util.Set;

public final class ConfigProvider {
    public final Set<Object> enabled = new HashSet<>();

    public boolean isFlagEnabled(String appId, Object flag) {
        return enabled.contains(flag);
    }
}
