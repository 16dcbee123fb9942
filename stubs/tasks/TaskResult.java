// Stand-in for play-services-tasks' Task (not served) under an invented package: its outcome and the callbacks it runs.
package tasks;

import java.util.concurrent.Executor;

public abstract class TaskResult {
    public abstract Exception getError();

    public abstract Object getValue();

    public abstract void addSuccessCallback(Executor executor, Object listener);

    public abstract void addFailureCallback(Executor executor, Object listener);
}
