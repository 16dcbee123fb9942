// Stand-in for media3's DrmSession under an invented package, used only as a type.
package session;

public interface Session {
}
