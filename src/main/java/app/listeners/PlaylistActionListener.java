/*
 * Handles clicks on the movie playlist screen, with the behaviour chosen by action. 0 closes the
 * screen, 1 opens a DialogHelper of type 2 backed by PlaylistCallbacks, and any other value opens
 * SearchActivity with page set to "MoviePlaylist".
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.norronex.dana.activity.PlaylistMovieActivity;
import com.norronex.dana.activity.SearchActivity;

import app.dialogs.DialogHelper;

public final class PlaylistActionListener implements View.OnClickListener {

    public final int action;
    public final PlaylistMovieActivity activity;

    public PlaylistActionListener(PlaylistMovieActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action){
            case 0:
                activity.finish();
                break;
            case 1:
                // The action given to PlaylistCallbacks affects only its perform method; the other
                // callbacks ignore it.
                new DialogHelper(activity, 2, new PlaylistCallbacks(activity, 1));
                break;
            default:
                Intent intent = new Intent(activity, SearchActivity.class);
                intent.putExtra("page", "MoviePlaylist");
                activity.startActivity(intent);
                break;
        }
    }
}
