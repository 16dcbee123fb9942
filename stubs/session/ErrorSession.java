// Stand-in for media3's ErrorStateDrmSession under an invented package: a session already in error.
package session;

public final class ErrorSession implements Session {
    public final SessionException error;

    public ErrorSession(SessionException error) {
        this.error = error;
    }
}
