// Stand-in for androidx.concurrent's AbstractResolvableFuture.Failure under an invented package.
package futures;

public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }
}
