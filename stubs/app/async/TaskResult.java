// Plain stand-in for com.google.android.gms.tasks.Task (play-services-tasks, not served): a result set once by its TaskSource.
package app.async;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class TaskResult {
    private final CountDownLatch done = new CountDownLatch(1);
    private Object result;
    private Exception exception;

    void complete(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
        done.countDown();
    }

    /** The result, waiting at most timeout; a failure comes as an ExecutionException. */
    public Object await(long timeout, TimeUnit unit) throws ExecutionException, InterruptedException, TimeoutException {
        if (!done.await(timeout, unit)) {
            throw new TimeoutException("Timed out waiting for Task");
        }
        if (exception != null) {
            throw new ExecutionException(exception);
        }
        return result;
    }
}
