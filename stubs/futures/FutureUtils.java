// Stand-in for Guava's Futures and MoreObjects helpers under an invented package.
package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import strings.ToStringBuilder;

public final class FutureUtils {
    private FutureUtils() {
    }

    /** The value of a future that must be done. */
    public static Object getDone(Future future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static ToStringBuilder toStringHelper(Object self) {
        return new ToStringBuilder(self.getClass().getSimpleName());
    }
}
