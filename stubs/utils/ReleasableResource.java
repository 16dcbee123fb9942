// Stand-in for a lock-guarded resource of WorkManager under an invented package.
package utils;

public class ReleasableResource {
    public final Object lock = new Object();
    public boolean released;

    public void release() {
        released = true;
    }
}
