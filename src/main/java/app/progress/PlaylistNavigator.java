/*
 * Runnable that opens another screen from PlaylistActivity, picked by kind: 0 is the live TV
 * playlist, 1 is the movie playlist, and any other value is the multiple-screen activity. It only
 * starts the new activity. PlaylistActivity is not finished, so it stays on the back stack.
 */
package app.progress;

import android.content.Intent;

import com.norronex.dana.activity.MultipleScreenActivity;
import com.norronex.dana.activity.PlaylistLiveTvActivity;
import com.norronex.dana.activity.PlaylistMovieActivity;
import com.norronex.dana.activity.UI.PlaylistActivity;

public final class PlaylistNavigator implements Runnable {
    public final PlaylistActivity activity;
    public final int kind;

    public PlaylistNavigator(PlaylistActivity playlistActivity, int kind) {
        this.kind = kind;
        this.activity = playlistActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PlaylistActivity playlistActivity = this.activity;
        switch (this.kind) {
            case 0:
                playlistActivity.startActivity(new Intent(playlistActivity, PlaylistLiveTvActivity.class));
                return;
            case 1:
                playlistActivity.startActivity(new Intent(playlistActivity, PlaylistMovieActivity.class));
                return;
            default:
                playlistActivity.startActivity(new Intent(playlistActivity, MultipleScreenActivity.class));
                return;
        }
    }
}
