// Stand-in for core's WindowInsetsControllerCompat API 30 implementation (internal) under an invented package.
package view;

import android.view.View;
import android.view.WindowInsetsController;

public class ViewInsetsHelperApi30 extends ViewInsetsHelper {
    public View view;
    public WindowInsetsController controller;

    public ViewInsetsHelperApi30(View view) {
        super(view);
        this.view = view;
    }
}
