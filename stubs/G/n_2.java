// Stand-in for an R8-merged runnable group of material under its minified name; kind 2 settles a side sheet.
package G;

import sidesheet.SideSheetBehavior;

public final class n_2 implements Runnable {
    public final int state;
    public final int kind;
    public final Object target;

    public n_2(int state, int kind, Object target) {
        this.state = state;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((SideSheetBehavior) target).r(state);
        }
    }
}
