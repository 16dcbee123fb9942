// Stand-in for the internals of material's SideSheetBehavior (viewRef and setStateInternal are not reachable from outside its package).
package sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class SideSheetBehavior {
    /** viewRef: the laid-out sheet */
    public WeakReference<View> p;
    public int state;

    /** setStateInternal(int) */
    public void r(int state) {
        this.state = state;
    }
}
