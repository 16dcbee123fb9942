// Stand-in for play-services-tasks' RuntimeExecutionException (not served) under an invented package.
package tasks;

public final class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
