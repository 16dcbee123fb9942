/*
 * Routes the movie screen's toolbar clicks by kind: 0 closes the activity, and 1 opens a
 * DialogHelper, passing 2 and a MovieCallbacks whose perform reloads content. Any other kind opens
 * SearchActivity with the page extra set to Movie.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.norronex.dana.activity.MovieActivity;
import com.norronex.dana.activity.SearchActivity;

import app.dialogs.DialogHelper;

public final class MovieClickListener implements View.OnClickListener{
    public final MovieActivity activity;
    public final int kind;

    public MovieClickListener(MovieActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: activity.finish();
                break;
            // The dialog helper is created here and not stored.
            case 1: new DialogHelper(activity, 2, new MovieCallbacks(activity, 1));
                break;
            default: {
                Intent intent = new Intent(activity, SearchActivity.class);
                intent.putExtra("page", "Movie");
                activity.startActivity(intent);
                break;
            }
        }
    }
}
