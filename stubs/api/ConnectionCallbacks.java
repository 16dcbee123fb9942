// Stand-in for play-services' GoogleApiClient.ConnectionCallbacks under an invented package, used only as a type here.
package api;

public interface ConnectionCallbacks {
}
