// Stand-in for play-services-tasks' TaskImpl (not served) under an invented package: set once, then its callbacks run.
package tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class TaskSource extends TaskResult {
    public final List<TaskWrapper> callbacks = new ArrayList<>();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception error;

    @Override
    public Exception getError() {
        return error;
    }

    @Override
    public Object getValue() {
        // Before completion or after cancel this returns the stored result, usually null, unlike
        // Play services' Task.getResult, which throws IllegalStateException or
        // CancellationException.
        if (error != null) {
            throw new TaskExecutionException(error);
        }
        return result;
    }

    @Override
    public void addSuccessCallback(Executor executor, Object listener) {
        callbacks.add(new TaskWrapper(executor, listener));
        flushCallbacks();
    }

    @Override
    public void addFailureCallback(Executor executor, Object listener) {
        callbacks.add(new TaskWrapper(executor, listener));
        flushCallbacks();
    }

    public void setResult(Object result) {
        finish(result, null, false);
    }

    public void setError(Exception error) {
        finish(null, error, false);
    }

    public void cancel() {
        finish(null, null, true);
    }

    private void finish(Object result, Exception error, boolean canceled) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        this.result = result;
        this.error = error;
        this.canceled = canceled;
        complete = true;
        flushCallbacks();
    }

    /** Hands the outcome to each callback added so far, once the task is complete. */
    public void flushCallbacks() {
        if (!complete) {
            return;
        }
        List<TaskWrapper> pending = new ArrayList<>(callbacks);
        callbacks.clear();
        for (TaskWrapper callback : pending) {
            callback.deliver(this);
        }
    }
}
