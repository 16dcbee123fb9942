// Stand-in for a message signal of the libraries under an invented package, used only as a type.
package signals;

public interface MessageSignal {
}
