// Stand-in for media3's DrmSession.DrmSessionException under an invented package.
package session;

public final class SessionException extends Exception {
    public final int errorCode;

    public SessionException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }
}
