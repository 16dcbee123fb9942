// Stand-in for media3's MediaPeriod.Callback under an invented package.
package period;

public interface PeriodListener {
    void onPeriodsReady(PeriodHolder holder);

    void onPeriodSelected(PeriodHolder holder);
}
