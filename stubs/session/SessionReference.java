// Stand-in for media3's DrmSessionManager.DrmSessionReference under an invented package: the empty reference.
package session;

public final class SessionReference {
    public static final SessionReference EMPTY = new SessionReference();
}
