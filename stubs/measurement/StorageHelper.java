// Stand-in for play-services-measurement's worker-thread check (internal) under an invented package.
package measurement;

public final class StorageHelper {
    public Thread worker;

    public void checkOnWorkerThread() {
        if (worker != null && Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
