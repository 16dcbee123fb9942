// Stands in for the name of a connection scheme (grpc-okhttp internals inside ActionHandler's transport role).
package helpers;

public final class DialogStyler {

    private DialogStyler() {
    }

    /** Name of the scheme with the given ordinal. */
    public static String schemeName(int scheme) {
        return scheme == 0 ? "HTTPS" : scheme == 1 ? "HTTP" : String.valueOf(scheme);
    }
}
