// Stand-in for play-services' cloud-messaging queue drain under an invented package.
package messaging;

public final class QueueDrainTask implements Runnable {
    public final MessengerClient client;
    public final int kind;

    public QueueDrainTask(MessengerClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.checkIdle();
    }
}
