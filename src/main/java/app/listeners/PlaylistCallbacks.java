/*
 * Implements five callback interfaces for the movie playlist screen in one object, and each method
 * forwards to the activity. Item taps start single-URL playback of the tapped FavoriteItem.
 * refresh and index selection post runnables through a new Handler on the calling thread's looper.
 * onAction passes an index to the activity's loader, and perform reloads the movies.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;

import app.clicklisteners.ConfirmAction;
import app.clicklisteners.RefreshCallback;
import app.callbacks.ItemClickListener;
import app.list.IndexListener;
import app.list.MovieSelectListener;
import app.model.FavoriteItem;
import app.runnables.IndexRunnable;
import com.norronex.dana.activity.PlayerSingleURLActivity;
import com.norronex.dana.activity.PlaylistMovieActivity;

public final class PlaylistCallbacks implements ItemClickListener, RefreshCallback, IndexListener, ConfirmAction, MovieSelectListener {

    public final int action;
    public final PlaylistMovieActivity activity;

    public PlaylistCallbacks(PlaylistMovieActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(activity, PlayerSingleURLActivity.class);
        intent.putExtra("channel_title", ((FavoriteItem) activity.items.get(position)).name);
        // The FavoriteItem's streamId is sent as the playback URL.
        intent.putExtra("channel_url", ((FavoriteItem) activity.items.get(position)).streamId);
        activity.startActivity(intent);
    }

    @Override
    public void refresh() {
        // With a delay of 0, PlaylistRunnable action 1 runs after the current callback returns and
        // reselects activity.selectedPosition.
        new Handler().postDelayed(new PlaylistRunnable(activity, 1), 0);
    }

    @Override
    public void onAction(int index) {
        activity.loader.handlePosition(index);
    }

    @Override
    public void onIndexSelected(int position) {
        // IndexRunnable receives the position together with the constant 5.
        new Handler().postDelayed(new IndexRunnable(position, 5, activity), 0);
    }

    @Override
    public void perform() {
        // Both branches call loadMovies, so perform does the same for every action value.
        switch (action){
            case 3 -> activity.loadMovies();
            default -> activity.loadMovies();
        }
    }
}
