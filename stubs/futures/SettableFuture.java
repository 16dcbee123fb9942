// Stand-in for WorkManager's SettableFuture under an invented package: set once by a value, an error or another future.
package futures;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.google.common.util.concurrent.ListenableFuture;

public class SettableFuture implements ListenableFuture<Object> {
    private final CountDownLatch done = new CountDownLatch(1);
    public volatile Object value;

    public boolean set(Object result) {
        return complete(result);
    }

    public boolean setException(Throwable error) {
        return complete(new FailureResult(error));
    }

    /** Completes with what the other future gives, waiting for it on a new thread. */
    public boolean setFuture(ListenableFuture future) {
        new Thread(() -> {
            try {
                set(future.get());
            } catch (ExecutionException e) {
                setException(e.getCause());
            } catch (Throwable t) {
                setException(t);
            }
        }).start();
        // Gives true even when this future is already done, unlike AbstractFuture, which then
        // returns false and leaves the other future alone.
        return true;
    }

    /** Runs the listener on the executor once this future is done, waiting on a new thread. */
    @Override
    public void addListener(Runnable listener, Executor executor) {
        new Thread(() -> {
            try {
                done.await();
            } catch (InterruptedException e) {
                return;
            }
            executor.execute(listener);
        }).start();
    }

    private synchronized boolean complete(Object result) {
        if (done.getCount() == 0) {
            return false;
        }
        value = result;
        done.countDown();
        return true;
    }

    @Override
    public boolean cancel(boolean mayInterrupt) {
        // mayInterrupt is ignored; AbstractFuture also cancels a future passed to setFuture, which
        // this stub does not.
        return setException(new java.util.concurrent.CancellationException());
    }

    @Override
    public boolean isCancelled() {
        return value instanceof FailureResult && ((FailureResult) value).exception instanceof java.util.concurrent.CancellationException;
    }

    @Override
    public boolean isDone() {
        return done.getCount() == 0;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        done.await();
        return result();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return result();
    }

    private Object result() throws ExecutionException {
        if (value instanceof FailureResult) {
            Throwable error = ((FailureResult) value).exception;
            if (error instanceof java.util.concurrent.CancellationException) {
                throw (java.util.concurrent.CancellationException) error;
            }
            throw new ExecutionException(error);
        }
        return value;
    }
}
