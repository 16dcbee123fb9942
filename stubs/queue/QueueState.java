// Stand-in for WorkManager's GreedyScheduler state under an invented package: the tracked specs.
package queue;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.WorkItem;

public class QueueState {
    public final Object lock = new Object();
    public final Map<String, WorkItem> specsById = new HashMap<>();
    public final List<WorkItem> trackedSpecs = new ArrayList<>();
    public final Manager workManager = new Manager();
    public final Tracker constraintsTracker = new Tracker();

    public static final class Manager {
        public final Specs specs = new Specs();
    }

    /** the WorkSpec store */
    public static final class Specs {
        public final Map<String, WorkItem> byId = new HashMap<>();

        public WorkItem getWorkSpec(String id) {
            return byId.get(id);
        }
    }

    /** the constraints tracker */
    public static final class Tracker {
        public final List<WorkItem> tracked = new ArrayList<>();

        /**
         * Only stores the specs, unlike WorkManager's constraints tracker, which also hands them
         * to its constraint controllers.
         */
        public void replace(Collection<WorkItem> specs) {
            tracked.clear();
            tracked.addAll(specs);
        }
    }
}
