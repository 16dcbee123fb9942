// Stand-in for an internal of androidx.fragment (fragment 1.3.6): an R8-merged helper on a list of views.
package androidx.fragment.app;

import android.view.View;

import java.util.ArrayList;

public final class ViewListHelper {
    private ViewListHelper() {
    }

    /** Sets the visibility of each view in the list. */
    public static void b(ArrayList views, int visibility) {
        for (Object view : views) {
            ((View) view).setVisibility(visibility);
        }
    }
}
