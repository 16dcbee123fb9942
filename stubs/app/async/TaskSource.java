// Plain stand-in for com.google.android.gms.tasks.TaskCompletionSource (play-services-tasks, not served): completes its task once.
package app.async;

public final class TaskSource {
    public final TaskResult task = new TaskResult();

    public void setResult(Object result) {
        task.complete(result, null);
    }

    public void setException(Exception exception) {
        task.complete(null, exception);
    }
}
