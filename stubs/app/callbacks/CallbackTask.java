// Stand-in for the task wrapper of a stream library's serialised queue (ApiClient's stream role): runs one queued step.
package app.callbacks;

public final class CallbackTask implements Runnable {
    public final Object owner;
    public final Object step;
    public final int tag;

    public CallbackTask(Object owner, Object step, int tag) {
        this.owner = owner;
        this.step = step;
        this.tag = tag;
    }

    @Override
    public void run() {
        if (step instanceof Runnable) {
            ((Runnable) step).run();
        }
    }
}
