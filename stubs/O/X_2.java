// Stand-in for androidx.core.view.ViewCompat's internals under its minified name.
package O;

import java.util.WeakHashMap;

public final class X_2 {
    /** the view property animators, by view */
    public static WeakHashMap a = new WeakHashMap();

    private X_2() {
    }
}
