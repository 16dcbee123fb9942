// Stand-in for the R8-merged string and check helpers (kotlin Intrinsics-style) under an invented name.
package util;

public final class DialogStyler {
    private DialogStyler() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** Rejects a value the caller cannot take. */
    public static void rejectValue(Object value) {
        throw new IllegalArgumentException("Unexpected value: " + value);
    }
}
