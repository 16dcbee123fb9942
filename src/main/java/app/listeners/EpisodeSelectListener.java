/*
 * Opens the episode player for a tapped episode by passing data through static AppConfig fields
 * instead of intent extras. The selected index and a copy of the activity's episode list are set
 * before the player starts, so the player has to read them from AppConfig.
 */
package app.listeners;

import android.content.Intent;

import com.norronex.dana.activity.DetailsSeriesActivity;
import com.norronex.dana.activity.PlayerEpisodesActivity;

import app.config.AppConfig;
import app.callbacks.ItemClickListener;

import java.util.ArrayList;

public final class EpisodeSelectListener implements ItemClickListener {

    public final DetailsSeriesActivity activity;

    public EpisodeSelectListener(DetailsSeriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int selectedIndex) {
        Intent intent = new Intent(activity, PlayerEpisodesActivity.class);
        AppConfig.selectedEpisode = selectedIndex;
        ArrayList episodeList = AppConfig.episodeList;
        // The shared list is emptied and refilled in place, so the index refers only to this
        // series' episodes.
        if (!episodeList.isEmpty()) {
            episodeList.clear();
        }
        episodeList.addAll(activity.episodes);
        activity.startActivity(intent);
    }
}
