// Stand-in for kotlinx.coroutines' CancellableContinuation under an invented package.
package coroutines;

public interface MessageSink {
    void resumeWith(Object result);

    boolean cancel(Throwable cause);
}
