// Stand-in for kotlinx.coroutines' handleCoroutineException under an invented package: hands the error to the thread's handler.
package messaging;

import tags.LogTag;

public final class ExceptionLogger {
    private ExceptionLogger() {
    }

    public static void handle(LogTag tag, Throwable error) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
