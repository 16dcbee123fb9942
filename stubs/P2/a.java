// Stand-in for an internal of transport-runtime (not served): SynchronizationException under its minified name.
package P2;

public final class a extends RuntimeException {
    public a(String message, Throwable cause) {
        super(message, cause);
    }
}
