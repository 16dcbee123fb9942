// Stand-in for media3's MergingMediaPeriod under an invented package: its periods and their merged track groups.
package period;

import androidx.media3.exoplayer.source.TrackGroupArray;

public class PeriodHolder {
    public final PeriodSource[] periods;
    public final PeriodListener listener;
    public int refCount;
    public TrackGroupArray trackGroups;

    public PeriodHolder(PeriodListener listener, PeriodSource... periods) {
        this.listener = listener;
        this.periods = periods;
        this.refCount = periods.length;
    }
}
