package com.norronex.dana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import app.config.AppConfig;
import app.database.DBHelper;
import com.norronex.dana.activity.DetailsSeriesActivity;
import com.norronex.dana.activity.PlayerEpisodesActivity;
import com.norronex.dana.activity.SeriesActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.StandIns;

/** Issue 10: series from the home: categories, details with seasons and episodes, play, next episode, favourite. */
@RunWith(RobolectricTestRunner.class)
public class SeriesTest {
    private StandIns s;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        s = AppRunner.servers();
    }

    @After
    public void stop() {
        s.stop();
    }

    private String url(PlayerEpisodesActivity player) {
        return player.player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    @Test
    public void browseSeasonsEpisodesPlayNextAndFavourite() throws Exception {
        SeriesActivity series = MovieTest.fromHome(R.id.ll_series);
        assertTrue(AppRunner.waitFor(() -> AccountsTest.rows(series.secondaryList) == 5));
        // The first category of the server, Drama, is open.
        assertTrue(AppRunner.waitFor(() -> AccountsTest.rows(series.seriesList) == 1));
        assertTrue(MovieTest.shown(series.seriesList).contains("Harbour Lights"));

        AccountsTest.click(series.seriesList, 0, false);
        DetailsSeriesActivity details = AppRunner.launch(AppRunner.next(series));
        assertTrue(AppRunner.waitFor(() -> MovieTest.shown(details.detailsLayout).contains("Life in a small harbour town.")));
        assertEquals(2, details.seasonList.size());
        String shown = MovieTest.shown(details.findViewById(R.id.rv_episodes));
        assertTrue(shown, shown.contains("Arrival") && shown.contains("Low Tide"));
        // Season 2 has one episode.
        AccountsTest.click(details.findViewById(R.id.rv_seasons), 1, false);
        assertEquals(1, AccountsTest.rows(details.findViewById(R.id.rv_episodes)));
        assertTrue(MovieTest.shown(details.findViewById(R.id.rv_episodes)).contains("Return"));
        AccountsTest.click(details.findViewById(R.id.rv_seasons), 0, false);

        details.findViewById(R.id.btn_favorite).performClick();
        assertTrue(new DBHelper(app).isFavorite("fav_series", "801"));

        app.getSharedPreferences("setting_streambox", 0).edit().putBoolean("is_autoplay_epg", true).commit();
        AccountsTest.click(details.findViewById(R.id.rv_episodes), 0, false);
        Intent play = AppRunner.next(details);
        assertEquals(PlayerEpisodesActivity.class.getName(), play.getComponent().getClassName());
        PlayerEpisodesActivity player = AppRunner.launch(play);
        String base = s.xtreamUrl + "/series/dana/dana123/";
        assertTrue(url(player).equals(base + "8011.mp4") || url(player).equals(base + "8012.mp4"));
        // At the end of the first episode the next one plays.
        assertTrue(AppRunner.waitFor(() -> url(player).equals(base + "8012.mp4")));
        assertEquals(1, AppConfig.selectedEpisode);
    }
}
