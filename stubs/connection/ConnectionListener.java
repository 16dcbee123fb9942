// Stand-in for play-services' ConnectionCallbacks listener under an invented package, used only as a type.
package connection;

public interface ConnectionListener {
}
