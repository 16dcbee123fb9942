// Stand-in for an R8-merged helper under an invented name: rejects a value the caller cannot take.
package support;

public final class DialogStyler {
    private DialogStyler() {
    }

    public static void consume(Object value) {
        throw new IllegalArgumentException("Unexpected value: " + value);
    }
}
