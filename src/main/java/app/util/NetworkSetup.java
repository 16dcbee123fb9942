package app.util;

/**
 * Called before the playlist download builds its HTTP client. The platform's default TLS and
 * proxy settings serve that client as they are, so there is nothing to prepare.
 */
public final class NetworkSetup {

    private NetworkSetup() {
    }

    public static void init() {
    }
}
