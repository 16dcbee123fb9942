// Stands in for androidx.media3.common.util.Assertions (media3 1.4.1) inside an R8-merged static class.
package g3;

import androidx.media3.common.util.Assertions;

public final class f_2 {
    private f_2() {
    }

    /** Assertions.checkState(boolean) */
    public static void u(boolean expression) {
        Assertions.checkState(expression);
    }
}
