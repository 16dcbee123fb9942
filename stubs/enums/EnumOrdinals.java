// Plain stand-in for an R8 switch map over enum ordinals (grpc-okhttp internals, not served): the ordinal is its own index.
package enums;

public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinal(int value) {
        return value;
    }
}
