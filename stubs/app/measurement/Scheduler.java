// Stand-in for play-services-measurement's worker scheduler (internal): remembers its worker thread.
package app.measurement;

public final class Scheduler {
    public Thread worker;

    public void checkOnWorkerThread() {
        if (worker != null && Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void assertWorkerThread() {
        checkOnWorkerThread();
    }
}
