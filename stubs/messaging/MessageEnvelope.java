// Stand-in for a message envelope of the libraries under an invented package, used only as a type.
package messaging;

public interface MessageEnvelope {
}
