/*
 * Click handler for FilterPlaylistActivity. Action 0 closes the screen, and any other value opens
 * a DialogHelper in mode 1 with a FilterPlaylistCallbacks of kind 0 bound to the same activity.
 */
package app.listeners;

import android.view.View;

import app.dialogs.DialogHelper;

import com.norronex.dana.activity.FilterPlaylistActivity;

public final class FilterPlaylistClickListener implements View.OnClickListener {

    public final int action;
    public final FilterPlaylistActivity activity;

    public FilterPlaylistClickListener(FilterPlaylistActivity activity, int action) {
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
                new DialogHelper(activity, 1, new FilterPlaylistCallbacks(activity, 0));
            }
        }
    }
}
