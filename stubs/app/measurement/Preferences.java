// Stand-in for play-services-measurement's shared-preference store (internal) as TaskRunnable uses it: the trigger timestamps.
package app.measurement;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

public final class Preferences {
    public final Map<String, String> userProperties = new HashMap<>();
    public SparseArray triggerTimestamps = new SparseArray();
    public String tcfString;

    public SparseArray loadTriggerTimestamps() {
        return triggerTimestamps.clone();
    }

    public void saveTriggerTimestamps(SparseArray timestamps) {
        triggerTimestamps = timestamps;
    }
}
