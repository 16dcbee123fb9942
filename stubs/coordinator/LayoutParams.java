// Stand-in for coordinatorlayout's CoordinatorLayout.LayoutParams internals under an invented package: the child's behavior.
package coordinator;

import android.view.ViewGroup;

public class LayoutParams extends ViewGroup.MarginLayoutParams {
    public Object behavior;

    public LayoutParams(int width, int height) {
        super(width, height);
    }
}
