// Stand-in for play-services-tasks' continuation runner (not served) under an invented package: its function and the task it completes.
package tasks;

public class ContinuationRunner implements TaskCallback, FailureListener {
    public final TaskFunction continuation;
    public final TaskSource source;

    public ContinuationRunner(TaskFunction continuation, TaskSource source) {
        this.continuation = continuation;
        this.source = source;
    }

    @Override
    public void onFailure(Exception error) {
        source.setError(error);
    }
}
