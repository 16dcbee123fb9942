// Stand-in for Guava's MoreObjects.toStringHelper under an invented package (its caller fills the helper's value list itself).
package futures;

import strings.ToStringBuilder;

public final class FutureUtils {
    private FutureUtils() {
    }

    public static ToStringBuilder toStringHelper(Object self) {
        return new ToStringBuilder(self.getClass().getSimpleName());
    }
}
