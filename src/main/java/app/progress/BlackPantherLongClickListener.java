/*
 * Long-press handler for one section of BlackPantherActivity, chosen by kind: 0 is live TV, 1 is
 * movies, and any other value is series. It offers a resync confirmation only when that section's
 * saved date string is non-empty. It hands the dialog the action callback whose kind matches the
 * section.
 */
package app.progress;

import android.view.View;

import com.norronex.dana.activity.UI.BlackPantherActivity;

public final class BlackPantherLongClickListener implements View.OnLongClickListener {
    public final BlackPantherActivity activity;
    public final int kind;

    public BlackPantherLongClickListener(BlackPantherActivity blackPantherActivity, int kind) {
        this.kind = kind;
        this.activity = blackPantherActivity;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        BlackPantherActivity blackPantherActivity = this.activity;
        switch (this.kind) {
            case 0:
                if (!blackPantherActivity.apiClient.getString("date_tv").isEmpty()) {
                    // BlackPantherActionCallback kinds 2, 3 and 4 map to the TV, movies and series
                    // reloads.
                    com.norronex.dana.util.Dialogs.confirmResync(blackPantherActivity, new BlackPantherActionCallback(blackPantherActivity, 2));
                    // Every branch returns false, so Android does not treat the long press as
                    // consumed.
                    return false;
                }
                return false;
            case 1:
                if (!blackPantherActivity.apiClient.getString("date_movies").isEmpty()) {
                    com.norronex.dana.util.Dialogs.confirmResync(blackPantherActivity, new BlackPantherActionCallback(blackPantherActivity, 3));
                    return false;
                }
                return false;
            default:
                if (!blackPantherActivity.apiClient.getString("date_series").isEmpty()) {
                    com.norronex.dana.util.Dialogs.confirmResync(blackPantherActivity, new BlackPantherActionCallback(blackPantherActivity, 4));
                    return false;
                }
                return false;
        }
    }
}
