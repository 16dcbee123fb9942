/*
 * Turns a tapped search-result position into the next screen. Series rows open series details.
 * Movie rows open a direct player or the movie details, depending on the stored login type.
 * Channel rows copy the whole result list into the shared AppConfig playlist and open the live
 * player. Every method indexes the list given at construction, so positions must refer to that
 * list.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.norronex.dana.activity.DetailsMovieActivity;
import com.norronex.dana.activity.DetailsSeriesActivity;
import com.norronex.dana.activity.PlayerLiveActivity;
import com.norronex.dana.activity.PlayerSingleURLActivity;
import com.norronex.dana.activity.SearchActivity;

import app.config.AppConfig;
import app.list.MovieSelectListener;
import app.list.SeriesSelectListener;
import app.list.ChannelSelectListener;
import app.model.Channel;
import app.model.FavoriteItem;

import java.util.ArrayList;

public final class SearchResultsNavigator
        implements SeriesSelectListener, ChannelSelectListener, MovieSelectListener {

    public final SearchActivity activity;
    public final ArrayList items;

    public SearchResultsNavigator(SearchActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Copies id, name, rating and cover of the Channel at the position into the series_* extras
     * for the details screen.
     */
    @Override
    public final void onPositionSelected(int position) {
        Context context = activity;
        Intent intent = new Intent(context, DetailsSeriesActivity.class);
        intent.putExtra("series_id", ((Channel) items.get(position)).id);
        intent.putExtra("series_name", ((Channel) items.get(position)).name);
        intent.putExtra("series_rating", ((Channel) items.get(position)).rating);
        intent.putExtra("series_cover", ((Channel) items.get(position)).cover);
        context.startActivity(intent);
    }

    @Override
    public final void onAction(int position) {
        Context context = activity;
        new ActionHandler(context, 15);
        SharedPreferences sharedPreferences = context.getSharedPreferences("setting_streambox", Context.MODE_PRIVATE);
        sharedPreferences.edit();
        // A login_type of "playlist" sends the tap straight to PlayerSingleURLActivity, with
        // streamId as the URL. Any other value, or no stored value (read as "none"), opens
        // DetailsMovieActivity instead.
        boolean isPlaylist = sharedPreferences.getString("login_type", "none").equals("playlist");
        if (isPlaylist) {
            Intent intent = new Intent(context, PlayerSingleURLActivity.class);
            intent.putExtra("channel_title", ((FavoriteItem) items.get(position)).name);
            intent.putExtra("channel_url", ((FavoriteItem) items.get(position)).streamId);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, DetailsMovieActivity.class);
            intent.putExtra("stream_id", ((FavoriteItem) items.get(position)).streamId);
            intent.putExtra("stream_name", ((FavoriteItem) items.get(position)).name);
            intent.putExtra("stream_icon", ((FavoriteItem) items.get(position)).icon);
            intent.putExtra("stream_rating", ((FavoriteItem) items.get(position)).rating);
            context.startActivity(intent);
        }
    }

    @Override
    public final void onPosition(int position) {
        Context context = activity;
        Intent intent = new Intent(context, PlayerLiveActivity.class);
        // Position and list go into static AppConfig fields rather than intent extras; tapping row
        // 3 of 10 results sets playPosition to 3 and the playlist to those 10 items.
        AppConfig.playPosition = position;
        ArrayList list = AppConfig.playlist;
        // Clearing before addAll replaces any earlier playlist instead of appending to it.
        if (!list.isEmpty()) {
            list.clear();
        }
        list.addAll(items);
        context.startActivity(intent);
    }
}
