// Stand-in for media3's DrmSessionEventListener.EventDispatcher under an invented package, used only as a type.
package session;

public final class EventDispatcher {
}
