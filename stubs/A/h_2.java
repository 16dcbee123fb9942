// Stand-in for an R8-merged string helper of the libraries under its minified name.
package A;

public final class h_2 {
    private h_2() {
    }

    /** Appends both parts to the builder and returns the text. */
    public static String p(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }
}
