/*
 * Long-click handler for the OneUI screen's date views: index 0 is TV, 1 movies and any other
 * index series. If the stored date for that key is non-empty, it shows the resync confirmation
 * with a OneUiActionCallback coded 4, 2 or 3. invoke turns those codes into a TV, movie or series
 * sync.
 */
package app.progress;

import android.view.View;

import com.norronex.dana.activity.UI.OneUIActivity;

import app.session.ApiClient;

public final class OneUiDateLongClickListener implements View.OnLongClickListener {
    public final int index;
    public final OneUIActivity activity;

    public OneUiDateLongClickListener(OneUIActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        ApiClient client;
        switch (index) {
            case 0:
                client = activity.apiClient;
                // With no stored date there is nothing to resync, and the press is ignored.
                if (!client.getString("date_tv").isEmpty())
                    com.norronex.dana.util.Dialogs.confirmResync(this.activity, new OneUiActionCallback(this.activity, 4));
                break;
            case 1:
                client = activity.apiClient;
                if (!client.getString("date_movies").isEmpty())
                    com.norronex.dana.util.Dialogs.confirmResync(this.activity, new OneUiActionCallback(this.activity, 2));
                break;
            default:
                client = activity.apiClient;
                if (!client.getString("date_series").isEmpty())
                    com.norronex.dana.util.Dialogs.confirmResync(this.activity, new OneUiActionCallback(this.activity, 3));
                break;
        }
        // false leaves the event unconsumed, so a normal click can still be delivered for the same
        // press.
        return false;
    }
}
