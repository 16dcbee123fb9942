// Stand-in for androidx.core.view.ViewCompat's internals.
package androidx.core.view;

import java.util.WeakHashMap;

public final class ViewCompatInternals {
    /** the view property animators, by view */
    public static WeakHashMap a = new WeakHashMap();

    private ViewCompatInternals() {
    }
}
