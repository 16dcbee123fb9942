// Stand-in for WorkManager's serial task executor under an invented package: runs posted tasks in order on one thread.
package model;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LinkedNode {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public void post(Runnable task) {
        executor.execute(task);
    }
}
