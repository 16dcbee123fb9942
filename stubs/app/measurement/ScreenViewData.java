// Stand-in for play-services-measurement's screen-view info (internal), used only as a type here.
package app.measurement;

public final class ScreenViewData {
}
