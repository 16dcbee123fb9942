/*
 * Handles three buttons of the live TV playlist screen by actionId: 0 finishes the activity, 1
 * builds a DialogHelper of type 1 wired to a PlaylistLiveTvCallbacks, and any other id opens
 * SearchActivity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.dialogs.DialogHelper;

import com.norronex.dana.activity.PlaylistLiveTvActivity;
import com.norronex.dana.activity.SearchActivity;

// Click handler of PlaylistLiveTvActivity; actionId selects the action.
public final class PlaylistLiveTvClickListener implements View.OnClickListener {
    public final int actionId;
    public final PlaylistLiveTvActivity activity;

    public PlaylistLiveTvClickListener(PlaylistLiveTvActivity playlistLiveTvActivity, int actionId) {
        this.actionId = actionId;
        this.activity = playlistLiveTvActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        PlaylistLiveTvActivity playlistLiveTvActivity = this.activity;
        switch (this.actionId) {
            case 0:
                playlistLiveTvActivity.finish();
                return;
            case 1:
                // Only the constructor is called and the result is discarded, so anything the
                // dialog does here must be started from that constructor; the callbacks object
                // receives the same id 1.
                new DialogHelper(playlistLiveTvActivity, 1, new PlaylistLiveTvCallbacks(playlistLiveTvActivity, 1));
                return;
            default:
                Intent intent = new Intent(playlistLiveTvActivity, SearchActivity.class);
                // SearchActivity receives page set to LivePlaylist. No flags are set and finish is
                // not called, so this screen stays beneath the search.
                intent.putExtra("page", "LivePlaylist");
                playlistLiveTvActivity.startActivity(intent);
                return;
        }
    }
}
