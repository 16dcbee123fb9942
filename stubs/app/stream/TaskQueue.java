// Plain stand-in for grpc-core's SerializingExecutor (gRPC, not served): runs the enqueued tasks one at a time, in order.
package app.stream;

import java.util.ArrayDeque;

public class TaskQueue {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private boolean running;

    /** Runs task now, or after the tasks already queued when one is running. */
    public void enqueue(Runnable task) {
        synchronized (tasks) {
            tasks.add(task);
            if (running) {
                return;
            }
            running = true;
        }
        while (true) {
            Runnable next;
            synchronized (tasks) {
                next = tasks.poll();
                if (next == null) {
                    running = false;
                    return;
                }
            }
            next.run();
        }
    }
}
