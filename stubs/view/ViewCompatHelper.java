// Stand-in for core's ViewCompat internals under an invented package.
package view;

import java.util.WeakHashMap;

public final class ViewCompatHelper {
    /** the view property animators, by view */
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewCompatHelper() {
    }
}
