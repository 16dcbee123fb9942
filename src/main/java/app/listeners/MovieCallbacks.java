/*
 * Callbacks that the movie screen gives its lists, dialogs and API client, all acting on one
 * MovieActivity. Tapping a movie opens DetailsMovieActivity with the item's stream id, name, icon
 * and rating. Category picks and refresh are posted as MoviePostTask kind 0 to a Handler on the
 * current thread's looper. Confirm actions reload content, and onAction forwards to the activity's
 * request helper.
 */
package app.listeners;

import android.content.Intent;
import android.os.Handler;

import com.norronex.dana.activity.DetailsMovieActivity;
import com.norronex.dana.activity.MovieActivity;

import app.list.IndexListener;
import app.list.MovieSelectListener;
import app.callbacks.ItemClickListener;
import app.clicklisteners.ConfirmAction;
import app.clicklisteners.RefreshCallback;
import app.model.FavoriteItem;

public final class MovieCallbacks implements ItemClickListener, RefreshCallback,
        IndexListener, ConfirmAction, MovieSelectListener{
    public final MovieActivity activity;
    public final int kind;

    public MovieCallbacks(MovieActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void perform() {
        switch (kind) {
            case 3: activity.loadContent();
                break;
            default: activity.loadContent();
                break;
        }
    }


    @Override
    public final void onItemClick(int position) {
        // Items are read as FavoriteItem, and position must lie within activity.items.
        Intent intent = new Intent(activity, DetailsMovieActivity.class);
        intent.putExtra("stream_id", ((FavoriteItem) activity.items.get(position)).streamId);
        intent.putExtra("stream_name", ((FavoriteItem) activity.items.get(position)).name);
        intent.putExtra("stream_icon", ((FavoriteItem) activity.items.get(position)).icon);
        intent.putExtra("stream_rating", ((FavoriteItem) activity.items.get(position)).rating);
        activity.startActivity(intent);
    }

    @Override
    public final void onAction(int position) {
        activity.requestHelper.handlePosition(position);
    }

    @Override
    public final void refresh() {
        // refresh re-runs the current category, clearing and reloading it. onIndexSelected, by
        // contrast, skips the category that is already selected.
        int position = activity.selectedCategory;
        new Handler().postDelayed(new MoviePostTask(activity, position, 0), 0L);
    }

    @Override
    public final void onIndexSelected(int position) {
        if (activity.selectedCategory != position) {
            new Handler().postDelayed(new MoviePostTask(activity, position, 0), 0L);
        }
    }

}
