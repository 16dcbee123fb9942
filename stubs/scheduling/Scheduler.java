// Stand-in for WorkManager's GreedyScheduler under an invented package: its delayed tracker.
package scheduling;

import java.util.ArrayList;
import java.util.List;

import model.WorkItem;

public class Scheduler {
    public static final String TAG = "WM-GreedyScheduler";
    public final DelayedTracker delayedTracker = new DelayedTracker();

    public static final class DelayedTracker {
        public final List<WorkItem> scheduled = new ArrayList<>();

        public void schedule(WorkItem item) {
            scheduled.add(item);
        }
    }
}
