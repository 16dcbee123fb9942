// Plain stand-in for com.google.android.gms.tasks.Tasks.await (play-services-tasks, not served).
package app.concurrent;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import app.async.TaskResult;

public final class TaskAwaiter {
    private TaskAwaiter() {
    }

    /** The task's result, waiting at most timeout; its failure comes as an ExecutionException. */
    public static Object await(TaskResult task, long timeout, TimeUnit unit)
            throws ExecutionException, InterruptedException, TimeoutException {
        return task.await(timeout, unit);
    }
}
