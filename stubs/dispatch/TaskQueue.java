// Stand-in for kotlinx.coroutines' LimitedDispatcher under an invented package: a queue of tasks and the dispatcher it hands off to.
package dispatch;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class TaskQueue {
    public static final AtomicIntegerFieldUpdater<TaskQueue> STATE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(TaskQueue.class, "running");
    public final TaskDispatcher dispatcher;
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    public volatile int running;

    public TaskQueue(TaskDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public Runnable pollTask() {
        return queue.poll();
    }
}
