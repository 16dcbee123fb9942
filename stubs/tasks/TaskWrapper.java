// Stand-in for play-services-tasks' listener wrappers (not served) under an invented package: a listener and the executor it runs on.
package tasks;

import java.util.concurrent.Executor;

public class TaskWrapper implements TaskCallback {
    public final Executor executor;
    public final Object delegate;
    public Object listener;

    public TaskWrapper(Executor executor, Object listener) {
        this.executor = executor;
        this.delegate = listener;
        this.listener = listener;
    }

    /** Hands a finished task to the listener, by the role it has. */
    public void deliver(TaskResult task) {
        executor.execute(() -> {
            if (listener instanceof SuccessListener) {
                ((SuccessListener) listener).onComplete(task);
            } else if (listener instanceof FailureListener && task.getError() != null) {
                ((FailureListener) listener).onFailure(task.getError());
            } else if (listener instanceof TaskWrapper && ((TaskSource) task).canceled) {
                ((TaskWrapper) listener).onCanceled();
            }
        });
    }

    public void onFailure(Exception error) {
        if (listener instanceof FailureListener) {
            ((FailureListener) listener).onFailure(error);
        }
    }

    public void onCanceled() {
        listener = null;
    }
}
