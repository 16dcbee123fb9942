// Stand-in for core's WindowInsetsControllerCompat implementation (internal) under an invented package: belongs to one view.
package view;

import android.view.View;

public class ViewInsetsHelper {
    public final View view;

    public ViewInsetsHelper(View view) {
        this.view = view;
    }
}
