// Stand-in for a queue processor of the libraries under an invented package.
package queue;

public interface QueueProcessor {
    void process(QueueItem item);
}
