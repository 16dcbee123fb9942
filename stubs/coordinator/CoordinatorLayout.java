// Stand-in for the internals of coordinatorlayout's CoordinatorLayout (its insets fields are private): the real layout plus those fields.
package coordinator;

import android.content.Context;

import view.WindowInsetsCompat;

public class CoordinatorLayout extends androidx.coordinatorlayout.widget.CoordinatorLayout {
    public WindowInsetsCompat mLastInsets;
    public boolean mDrawStatusBarBackground;

    public CoordinatorLayout(Context context) {
        super(context);
    }
}
