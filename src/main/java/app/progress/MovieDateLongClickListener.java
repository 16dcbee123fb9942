/*
 * Long-click handler for the movie screen's date views: index 0 is TV, 1 movies and any other
 * index series. When the matching stored date is non-empty, it asks for confirmation through
 * Dialogs.confirmResync with a MovieUiActionCallback. The callback's code, 3, 2 or 4, makes invoke
 * start the TV, movie or series sync.
 */
package app.progress;

import android.view.View;

import com.norronex.dana.activity.UI.MovieUIActivity;

import app.session.ApiClient;

public final class MovieDateLongClickListener implements View.OnLongClickListener {
    public final int index;
    public final MovieUIActivity activity;

    public MovieDateLongClickListener(MovieUIActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        ApiClient client;
        switch (index) {
            case 0:
                client = activity.apiClient;
                // An empty date means no sync is recorded for this key, so the long press does
                // nothing.
                if (!client.getString("date_tv").isEmpty())
                    com.norronex.dana.util.Dialogs.confirmResync(activity, new MovieUiActionCallback(activity, 3));
                break;
            case 1:
                client = activity.apiClient;
                if (!client.getString("date_movies").isEmpty())
                    com.norronex.dana.util.Dialogs.confirmResync(activity, new MovieUiActionCallback(activity, 2));
                break;
            default:
                client = activity.apiClient;
                if (!client.getString("date_series").isEmpty())
                    com.norronex.dana.util.Dialogs.confirmResync(activity, new MovieUiActionCallback(activity, 4));
                break;
        }
        // Returning false leaves the long click unconsumed, so the view can still deliver a normal
        // click for the same press.
        return false;
    }
}
