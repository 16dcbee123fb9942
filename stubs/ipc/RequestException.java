// Stand-in for play-services' cloud-messaging request failure under an invented package.
package ipc;

public final class RequestException extends Exception {
    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
