// Stand-in for media3's MediaPeriod under an invented package: its track groups once prepared.
package period;

import androidx.media3.exoplayer.source.TrackGroupArray;

import source.SelectionResult;

public class PeriodSource implements SelectionResult {
    public TrackGroupArray trackGroups = new TrackGroupArray();
    public boolean prepared;

    public void prepare() {
        prepared = true;
    }
}
