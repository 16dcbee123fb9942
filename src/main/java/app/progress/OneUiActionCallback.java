/*
 * Action holder for the OneUI screen with the same three callbacks as MovieUiActionCallback. apply
 * clears the session, database and login when logged in, then opens the user list and finishes
 * this screen; complete starts a TV sync. invoke maps action 2 to movies, 3 to series and anything
 * else to TV, which swaps the movie screen's mapping for 3 and the default.
 */
package app.progress;

import android.content.Intent;
import android.widget.Toast;

import app.clicklisteners.ApplyCallback;
import app.clicklisteners.CompletionCallback;
import app.clicklisteners.Invocable;

import app.session.ActivitySession;

import com.norronex.dana.R;
import com.norronex.dana.activity.UI.OneUIActivity;
import com.norronex.dana.activity.UsersListActivity;

public final class OneUiActionCallback implements ApplyCallback, CompletionCallback, Invocable {
    public final int action;
    public final OneUIActivity activity;

    public OneUiActionCallback(OneUIActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void apply() {
        Intent intent = new Intent(activity, UsersListActivity.class);
        if (activity.apiClient.isLoggedIn()) {
            new ActivitySession(activity).clear();
            activity.database.clearAll();
            activity.apiClient.logout();
            // NEW_TASK with CLEAR_TASK starts the user list in a fresh task, so Back cannot return
            // to this screen after logout.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("from", "");
            Toast.makeText(activity, activity.getString(R.string.success_logout_msg), Toast.LENGTH_SHORT)
                .show();
        } else {
            // Not logged in: no data is cleared, no flags are set, and "from" is "app".
            intent.putExtra("from", "app");
        }

        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public final void complete() {
        activity.syncLiveTv();
    }

    @Override
    public final void invoke() {
        // OneUiDateLongClickListener passes 4 for TV, 2 for movies and 3 for series, so 4 lands in
        // the default branch.
        switch (action) {
            default:
                activity.syncLiveTv();
                break;
            case 2:
                activity.syncMovies();
                break;
            case 3:
                activity.syncSeries();
                break;
        }
    }
}
