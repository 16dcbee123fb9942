// Stand-in for an R8-merged string helper of the libraries.
package strings;

public final class StringConcat {
    private StringConcat() {
    }

    /** Appends both parts to the builder and returns the text. */
    public static String p(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }
}
