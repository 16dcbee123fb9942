/*
 * Routes the live TV screen's toolbar clicks by kind: 0 closes the activity, and 1 opens a
 * DialogHelper, passing 1 and a LiveTvCallbacks whose perform reloads content. Any other kind
 * opens SearchActivity with the page extra set to Live.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.norronex.dana.activity.LiveTvActivity;
import com.norronex.dana.activity.SearchActivity;

import app.dialogs.DialogHelper;

public final class LiveTvClickListener implements View.OnClickListener{
    public final LiveTvActivity activity;
    public final int kind;

    public LiveTvClickListener(LiveTvActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: activity.finish();
                break;
            // The dialog helper is created here and not stored.
            case 1: new DialogHelper(activity, 1, new LiveTvCallbacks(activity, 1));
                break;
            default: {
                Intent intent = new Intent(activity, SearchActivity.class);
                intent.putExtra("page", "Live");
                activity.startActivity(intent);
                break;
            }
        }
    }
}
