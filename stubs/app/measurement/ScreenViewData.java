// Stand-in for play-services-measurement's screen-view info (internal).
package app.measurement;

public final class ScreenViewData {
    public long screenId;
    public String screenName;
    public String screenClass;
}
