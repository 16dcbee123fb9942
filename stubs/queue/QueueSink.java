// Stand-in for a queue sink of the libraries under an invented package, used only as a type.
package queue;

public interface QueueSink {
}
