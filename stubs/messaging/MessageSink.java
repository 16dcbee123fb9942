// Stand-in for a message sink of the libraries under an invented package.
package messaging;

import signals.MessageSignal;

public interface MessageSink {
    void acceptEnvelope(MessageEnvelope envelope);

    void acceptSignal(MessageSignal signal);
}
