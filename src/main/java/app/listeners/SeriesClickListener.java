/*
 * Click handler for SeriesActivity. Action 0 closes the screen, and action 1 opens a DialogHelper
 * in mode 3 with a SeriesCallbacks of kind 0, whose perform re-fetches series. Any other value
 * opens SearchActivity with the page extra set to "Series".
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.dialogs.DialogHelper;

import com.norronex.dana.activity.SearchActivity;
import com.norronex.dana.activity.SeriesActivity;

public final class SeriesClickListener implements View.OnClickListener {

    public final int action;
    public final SeriesActivity activity;

    public SeriesClickListener(SeriesActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0 -> {
                activity.finish();
            }
            case 1 -> {
                new DialogHelper(activity, 3, new SeriesCallbacks(activity, 0));
            }
            default -> {
                Intent intent = new Intent(activity, SearchActivity.class);
                intent.putExtra("page", "Series");
                activity.startActivity(intent);
            }
        }
    }
}
