// Stand-in for play-services' API call task under an invented package, used only as a type.
package api;

public class ClientTask {
}
