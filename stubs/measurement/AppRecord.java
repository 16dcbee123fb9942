// Stand-in for play-services-measurement's app record (internal) under an invented package.
package measurement;

public final class AppRecord {
    public final String appId;
    public final String packageName;

    public AppRecord(String appId, String packageName) {
        this.appId = appId;
        this.packageName = packageName;
    }
}
