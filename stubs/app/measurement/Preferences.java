// Stand-in for play-services-measurement's shared-preference store (internal): the trigger timestamps.
package app.measurement;

import android.util.SparseArray;

public final class Preferences {
    public SparseArray triggerTimestamps = new SparseArray();

    public SparseArray loadTriggerTimestamps() {
        return triggerTimestamps.clone();
    }

    public void saveTriggerTimestamps(SparseArray timestamps) {
        triggerTimestamps = timestamps;
    }
}
