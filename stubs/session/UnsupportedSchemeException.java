// Stand-in for media3's UnsupportedDrmException under an invented package.
package session;

public final class UnsupportedSchemeException extends Exception {
}
