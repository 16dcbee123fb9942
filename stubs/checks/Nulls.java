// Stand-in for kotlin.jvm.internal.Intrinsics' parameter check under an invented name.
package checks;

public final class Nulls {
    private Nulls() {
    }

    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }
}
