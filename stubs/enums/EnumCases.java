// Stand-in for an R8-merged helper of the libraries: compares an enum case by number.
package enums;

public final class EnumCases {
    private EnumCases() {
    }

    public static boolean a(int value, int expected) {
        return value == expected;
    }
}
