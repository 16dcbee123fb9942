// Stand-in for play-services' OnConnectionFailedListener under an invented package, used only as a type.
package connection;

public interface FailureListener {
}
