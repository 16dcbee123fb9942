/*
 * Action holder for the movie screen that serves as three callback types. apply logs out when a
 * session is active, clearing the session, database and API login in that order, then opens the
 * user list and finishes this screen. complete always starts a TV sync. invoke starts the sync
 * picked by action: 2 movies, 3 TV and anything else series.
 */
package app.progress;

import android.content.Intent;
import android.widget.Toast;

import app.clicklisteners.ApplyCallback;
import app.clicklisteners.CompletionCallback;
import app.clicklisteners.Invocable;

import app.session.ActivitySession;

import com.norronex.dana.R;
import com.norronex.dana.activity.UI.MovieUIActivity;
import com.norronex.dana.activity.UsersListActivity;

public final class MovieUiActionCallback implements CompletionCallback, ApplyCallback, Invocable {
    public final int action;
    public final MovieUIActivity activity;

    public MovieUiActionCallback(MovieUIActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void apply() {
        Intent intent = new Intent(activity, UsersListActivity.class);
        // When not logged in, nothing is cleared, no task flags are set, and the user list
        // receives "from" as "app" instead of an empty string.
        if (activity.apiClient.isLoggedIn()) {
            new ActivitySession(activity).clear();
            activity.database.clearAll();
            activity.apiClient.logout();
            // The user list opens as a fresh task with no screens left to go back to.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("from", "");
            Toast.makeText(activity, activity.getString(R.string.success_logout_msg), Toast.LENGTH_SHORT)
                .show();
        } else {
            intent.putExtra("from", "app");
        }

        // The screen finishes in both branches, right after the user list is started.
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public final void complete() {
        activity.syncLiveTv();
    }

    @Override
    public final void invoke() {
        switch (action) {
            // Although default is listed first, it only catches values other than 2 and 3; the
            // long-click listener passes 4 for series.
            default:
                activity.syncSeries();
                break;
            case 2:
                activity.syncMovies();
                break;
            case 3:
                activity.syncLiveTv();
                break;
        }
    }
}
