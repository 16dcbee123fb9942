// Plain stand-in for RxJava's ObjectHelper.requireNonNull (RxJava, not served).
package checks;

public final class ObjectsChecker {
    private ObjectsChecker() {
    }

    public static Object checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
