// Stand-in for a queued item of the libraries under an invented package, used only as a type.
package queue;

public interface QueueItem {
}
