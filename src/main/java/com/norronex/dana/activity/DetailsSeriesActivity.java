/*
 * Shows one series, starting from the intent extras and then filling in from the server. onCreate
 * reads the extras, wires the buttons and both lists, and calls loadInfo, which starts
 * SeriesInfoTask when there is a network. showInfo takes that result and the task, fills in the
 * details, records the series as recent, copies the task's seasons and episode map, and selects
 * the first season. loadEpisodes then rebuilds the episode list for the current seasonId. The two
 * adapters are built over seasonList and episodes, so those lists are changed in place and each
 * change is followed by notifyDataSetChanged.
 */
package com.norronex.dana.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.content.pm.ActivityInfo;
import android.widget.Toast;

import com.norronex.dana.R;
import com.norronex.dana.util.Dialogs;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import app.core.BaseActivity;
import app.database.DBHelper;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import app.list.DetailsAdapter;
import app.list.MediaListAdapter;
import app.listeners.ActionClickListener;
import app.listeners.BlurImageCallback;
import app.listeners.DetailsSeriesClickListener;
import app.listeners.EpisodeSelectListener;
import app.loader.SeriesInfoTask;
import app.model.Channel;
import app.models.SeasonItem;
import app.session.ApiClient;
import app.util.Utils;
import app.window.WindowHelper;
import dialogs.AlertDialogHelper;

/**
 * Series details from the server (get_series_info): info, trailer, favourite, report, the seasons,
 * and the episodes of the chosen season; a tap on an episode plays it (EpisodeSelectListener).
 */
public class DetailsSeriesActivity extends BaseActivity {
    public ApiClient prefs;
    public DBHelper favoriteStore;
    public AlertDialogHelper loadingDialog, progressDialog;
    public View detailsLayout;
    public FrameLayout overlayContainer;
    /**
     * Theme background resource from Utils.getThemeBackground, used by showInfo as the poster's
     * placeholder.
     */
    public int placeHolder;
    /**
     * categoryId, trailerUrl and seasonId start empty and are set only in showInfo; seasonId is
     * the key loadEpisodes looks up in seasonEpisodes.
     */
    public String seriesId, streamName, streamIcon, streamRating, categoryId = "", trailerUrl = "", seasonId = "";
    public ImageView favoriteButton;
    /**
     * Both lists are only cleared or added to, never reassigned, because the adapters made in
     * onCreate were given these exact objects.
     */
    public ArrayList episodes = new ArrayList(), seasonList = new ArrayList();
    /** Episodes by season id. */
    public HashMap<String, ArrayList> seasonEpisodes = new HashMap<>();
    public DetailsAdapter seasonAdapter;
    public MediaListAdapter episodeAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_series);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        WindowHelper.setupWindow(this);
        WindowHelper.setupStatusBar(this);
        WindowHelper.setFullScreen(this);
        placeHolder = Utils.getThemeBackground(this);

        seriesId = getIntent().getStringExtra("series_id");
        streamName = getIntent().getStringExtra("series_name");
        streamRating = getIntent().getStringExtra("series_rating");
        streamIcon = getIntent().getStringExtra("series_cover");
        prefs = new ApiClient(this);
        favoriteStore = new DBHelper(this);
        loadingDialog = new AlertDialogHelper(this);
        progressDialog = new AlertDialogHelper(this);

        detailsLayout = findViewById(R.id.details_layout);
        overlayContainer = findViewById(R.id.overlay_container);
        favoriteButton = findViewById(R.id.btn_favorite);
        ((TextView) findViewById(R.id.title_view)).setText(streamName);
        findViewById(R.id.btn_back).setOnClickListener(new DetailsSeriesClickListener(this, 0));
        favoriteButton.setOnClickListener(new DetailsSeriesClickListener(this, 1));
        findViewById(R.id.btn_trailer).setOnClickListener(new DetailsSeriesClickListener(this, 2));
        // The share button gets a Channel built from the intent extras, not from what the server
        // later returns.
        findViewById(R.id.btn_share).setOnClickListener(new ActionClickListener(this, 0,
                new Channel(streamName, seriesId, streamIcon, streamRating)));
        // Boolean.TRUE.equals counts a null answer from isFavorite as not a favourite.
        favoriteButton.setImageResource(Boolean.TRUE.equals(favoriteStore.isFavorite("fav_series", seriesId))
                ? R.drawable.ic_favorite_hover : R.drawable.ic_favorite);

        RecyclerView seasons = findViewById(R.id.rv_seasons);
        seasons.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        seasonAdapter = new DetailsAdapter(this, seasonList, new EpisodeSelectListener(this));
        seasons.setAdapter(seasonAdapter);
        RecyclerView episodeList = findViewById(R.id.rv_episodes);
        episodeList.setLayoutManager(new LinearLayoutManager(this));
        episodeAdapter = new MediaListAdapter(episodes, streamName, new EpisodeSelectListener(this));
        episodeList.setAdapter(episodeAdapter);
        loadInfo();
    }

    public final void loadInfo() {
        // Without a network, only a toast is shown and nothing is retried, so the screen stays as
        // onCreate left it.
        if (Utils.isNetworkAvailable(this)) {
            new SeriesInfoTask(this).execute();
        } else {
            Dialogs.toast(this, getString(R.string.error_no_internet), Toast.LENGTH_SHORT);
        }
    }

    /** Shows what SeriesInfoTask loaded, with the first season's episodes. */
    public final void showInfo(String result, SeriesInfoTask task) {
        // Which loading indicator gets removed depends on the shimmer setting: the overlay views
        // are cleared, or else the loading dialog is dismissed if it is showing.
        if (Boolean.TRUE.equals(prefs.isShimmerDetails())) {
            overlayContainer.setVisibility(View.GONE);
            overlayContainer.removeAllViews();
        } else if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The layout is made visible before the result is checked, so even a failed load shows the
        // title from the extras.
        detailsLayout.setVisibility(View.VISIBLE);
        // Only "1" counts as success; any other result shows a toast and leaves the details,
        // seasons and episodes empty.
        if (!result.equals("1")) {
            Dialogs.toast(this, getString(R.string.error_data_not_found), Toast.LENGTH_SHORT);
            return;
        }
        JSONObject info = task.info;
        categoryId = info.optString("category_id");
        String trailer = info.optString("youtube_trailer");
        // The server sends only the video id, which is appended to the YouTube watch address; an
        // empty id leaves trailerUrl empty and hides the trailer button.
        trailerUrl = trailer.isEmpty() ? "" : "https://www.youtube.com/watch?v=" + trailer;
        findViewById(R.id.btn_trailer).setVisibility(trailer.isEmpty() ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.plot_view)).setText(info.optString("plot"));
        ((TextView) findViewById(R.id.cast_view)).setText(info.optString("cast"));
        ((TextView) findViewById(R.id.genre_view)).setText(info.optString("genre") + "  " + info.optString("releaseDate")
                + "  " + info.optString("rating", streamRating));
        // optString falls back to the intent cover only when the key is missing. An empty string
        // becomes load(null), which makes Picasso show the placeholder instead of fetching.
        String cover = info.optString("cover", streamIcon);
        RequestCreator poster = Picasso.get().load(cover.isEmpty() ? null : cover);
        poster.placeholder(placeHolder);
        poster.into((ImageView) findViewById(R.id.div_image), null);
        ImageView backdrop = findViewById(R.id.backdrop_view);
        BlurImageCallback blur = new BlurImageCallback(this, backdrop, 1);
        // Picasso keeps targets weakly, so the view holds the callback while the image loads.
        backdrop.setTag(blur);
        Picasso.get().load(cover.isEmpty() ? null : cover).into(blur);
        // Stores the series under recent_series, built from the intent extras, and passes the
        // series_limit setting (20 when unset) as the third argument.
        favoriteStore.insert("recent_series", new Channel(streamName, seriesId, streamIcon, streamRating),
                getSharedPreferences("setting_streambox", MODE_PRIVATE).getInt("series_limit", 20));

        // Seasons are appended, not replaced, so this is meant to run once per activity, as it
        // does from the single loadInfo call in onCreate.
        seasonList.addAll(task.seasons);
        seasonEpisodes = task.episodes;
        seasonAdapter.notifyDataSetChanged();
        if (!seasonList.isEmpty()) {
            // With seasons present, the first one is selected and its episodes listed; with none,
            // the episode list stays empty.
            seasonId = ((SeasonItem) seasonList.get(0)).id;
            seasonAdapter.setSelectedIndex(0);
            loadEpisodes();
        }
    }

    /** Lists the episodes of the season seasonId. */
    public final void loadEpisodes() {
        episodes.clear();
        // A season with no entry in the map yields null, which leaves the episode list empty
        // rather than failing.
        ArrayList list = seasonEpisodes.get(seasonId);
        if (list != null) {
            episodes.addAll(list);
        }
        episodeAdapter.notifyDataSetChanged();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onDestroy() {
        // Dialogs still on screen are cancelled before the activity goes, so they do not outlive
        // its window.
        if (loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
        if (progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        super.onDestroy();
    }
}
