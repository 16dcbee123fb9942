/*
 * Click handler for FilterActivity. Action 0 closes the screen, and any other value opens a
 * DialogHelper in mode 1, wired to a FilterCallbacks bound to the same activity.
 */
package app.listeners;

import android.view.View;

import app.dialogs.DialogHelper;

import com.norronex.dana.activity.FilterActivity;

public final class FilterClickListener implements View.OnClickListener {

    public final int action;
    public final FilterActivity activity;

    public FilterClickListener(FilterActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0 -> {
                activity.finish();
            }
            default -> {
                new DialogHelper(activity, 1, new FilterCallbacks(activity));
            }
        }
    }
}
