// Stand-in for an R8-merged helper of the libraries under its minified name: compares an enum case by number.
package v;

public final class h_2 {
    private h_2() {
    }

    public static boolean a(int value, int expected) {
        return value == expected;
    }
}
