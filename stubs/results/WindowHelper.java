// Stand-in for kotlin.ResultKt.createFailure under an invented name: a failed result.
package results;

public final class WindowHelper {
    private WindowHelper() {
    }

    public static Object createFailure(Throwable exception) {
        return new Failure(exception);
    }

    public static final class Failure {
        public final Throwable exception;

        Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
