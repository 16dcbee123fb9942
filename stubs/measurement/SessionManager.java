// Stand-in for play-services-measurement's app-metadata component (internal) under an invented package: the app's ids and session.
package measurement;

public final class SessionManager {
    public final Object core;
    public boolean initialized;
    public boolean setUp;
    public long lastRefresh;
    public long timestamp;
    public String externalId;
    public String appId;
    public String adMobAppId;

    public SessionManager(MeasurementCore core) {
        this.core = core;
        core.componentCount++;
    }

    /** Sets the component up; the core counts it once onInitialize has run. */
    public void initialize() {
        setUp = true;
    }

    public void onInitialize() {
        lastRefresh = System.currentTimeMillis();
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public String getPackageName() {
        return ((MeasurementCore) core).context.getPackageName();
    }

    public String getAppId() {
        return appId;
    }

    public void refresh() {
        lastRefresh = System.currentTimeMillis();
    }
}
