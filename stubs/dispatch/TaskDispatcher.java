// Stand-in for kotlinx.coroutines' CoroutineDispatcher role under an invented package.
package dispatch;

public interface TaskDispatcher {
    boolean isDispatchNeeded();

    void dispatch(TaskQueue queue, Runnable task);
}
