/*
 * A title-less Dialog whose only content is a ProgressBar. The transparent window background
 * leaves just the spinner over the activity, and callers show and dismiss it themselves.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * The loading dialog: a spinner on a transparent window.
 */
public class AlertDialogHelper extends Dialog {

    public AlertDialogHelper(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(activity));
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
