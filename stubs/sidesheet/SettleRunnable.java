// Stand-in for an R8-merged runnable group of material; kind 2 settles a side sheet.
package sidesheet;

public final class SettleRunnable implements Runnable {
    public final int state;
    public final int kind;
    public final Object target;

    public SettleRunnable(int state, int kind, Object target) {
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
