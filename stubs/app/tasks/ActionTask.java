// Stand-in for a stream library's "request more messages" step (ApiClient's stream role); it holds the count asked for.
package app.tasks;

public final class ActionTask implements Runnable {
    public final int count;
    public final int tag;
    public final Object owner;

    public ActionTask(int count, int tag, Object owner) {
        this.count = count;
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
