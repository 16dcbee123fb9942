/*
 * Bundles three callbacks that act on one BlackPantherActivity. apply signs the user out when
 * logged in and then opens the user list, invoke starts the content sync chosen by kind, and
 * complete starts the live TV sync whatever the kind. One instance can be handed to any API that
 * expects an ApplyCallback, a CompletionCallback or an Invocable.
 */
package app.progress;

import android.content.Intent;
import android.widget.Toast;

import app.clicklisteners.ApplyCallback;
import app.clicklisteners.CompletionCallback;
import app.clicklisteners.Invocable;

import app.session.ActivitySession;

import com.norronex.dana.activity.UI.BlackPantherActivity;
import com.norronex.dana.activity.UsersListActivity;

public final class BlackPantherActionCallback implements ApplyCallback, CompletionCallback, Invocable {
    public final BlackPantherActivity activity;
    /**
     * Selects the sync in invoke: 2 is live TV, 3 is movies, and any other value is series. apply
     * and complete ignore it.
     */
    public final int kind;

    public BlackPantherActionCallback(BlackPantherActivity blackPantherActivity, int kind) {
        this.kind = kind;
        this.activity = blackPantherActivity;
    }

    @Override
    public final void apply() {
        BlackPantherActivity blackPantherActivity = this.activity;
        Intent intent = new Intent(blackPantherActivity, UsersListActivity.class);
        // When logged in, the session and the local database are cleared before the API client
        // logs out, and the "from" extra is empty. Otherwise only the extra "app" is set and
        // nothing is cleared.
        if (blackPantherActivity.apiClient.isLoggedIn()) {
            new ActivitySession(blackPantherActivity).clear();
            blackPantherActivity.database.clearAll();
            blackPantherActivity.apiClient.logout();
            // NEW_TASK | CLEAR_TASK drops the existing back stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("from", "");
            Toast.makeText(blackPantherActivity, blackPantherActivity.getString(2131886312), Toast.LENGTH_SHORT).show();
        } else {
            intent.putExtra("from", "app");
        }
        blackPantherActivity.startActivity(intent);
        // This screen is finished after the start in both branches, whether or not the task was
        // cleared.
        blackPantherActivity.finish();
    }

    @Override
    public final void invoke() {
        BlackPantherActivity blackPantherActivity = this.activity;
        switch (this.kind) {
            case 2:
                blackPantherActivity.syncLiveTv();
                return;
            case 3:
                blackPantherActivity.syncMovies();
                return;
            default:
                blackPantherActivity.syncSeries();
                return;
        }
    }

    @Override
    public final void complete() {
        this.activity.syncLiveTv();
    }
}
