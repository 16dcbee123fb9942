/*
 * Robolectric tests of the series screens reached from the home, using MovieTest's fromHome, shown
 * and category helpers and AccountsTest's row helpers. The first test browses categories, seasons
 * and episodes, toggles the favourite, plays an episode into the next and checks autoplay and the
 * episodes panel. The second covers paging, the trailer button, ordering, category filtering, the
 * search page, share, the parental gate and the player's retries. The player works from the static
 * AppConfig.episodeList and selectedEpisode, which the second test also sets directly. Settings
 * are read from the "setting_streambox" and "json_streambox" preferences.
 */
package com.norronex.dana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.media3.common.Player;
import app.config.AppConfig;
import app.database.DBHelper;
import app.listeners.ActionHandler;
import app.model.Channel;
import app.models.EpisodeItem;
import com.norronex.dana.activity.DetailsSeriesActivity;
import com.norronex.dana.activity.PlayerEpisodesActivity;
import com.norronex.dana.activity.SearchActivity;
import com.norronex.dana.activity.SeriesActivity;
import com.norronex.dana.activity.SplashActivity;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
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
        // Reads the URI of the media item the player has loaded, so a media item must be set
        // before it is called.
        return player.player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    @Test
    public void browseSeasonsEpisodesPlayNextAndFavourite() throws Exception {
        // The app's start loads the panel's settings, autoplay of the next episode among them.
        AppRunner.launch(new Intent(app, SplashActivity.class));
        // Waits until the splash has stored autoplay as on, which the next-episode check below
        // relies on.
        assertTrue(AppRunner.waitFor(() -> app.getSharedPreferences("setting_streambox", 0).getBoolean("is_autoplay_epg", false)));
        SeriesActivity series = MovieTest.fromHome(R.id.ll_series);
        // Seven categories are listed; the details below use the first, Drama.
        assertTrue(AppRunner.waitFor(() -> AccountsTest.rows(series.categoryList) == 7));
        // The first category of the server, Drama, is open.
        assertTrue(AppRunner.waitFor(() -> AccountsTest.rows(series.seriesList) == 1));
        assertTrue(MovieTest.shown(series.seriesList).contains("Harbour Lights"));

        AccountsTest.click(series.seriesList, 0, false);
        DetailsSeriesActivity details = AppRunner.launch(AppRunner.next(series));
        assertTrue(AppRunner.waitFor(() -> MovieTest.shown(details.detailsLayout).contains("Life in a small harbour town.")));
        assertEquals(2, details.seasonList.size());
        String shown = MovieTest.shown(details.findViewById(R.id.rv_episodes));
        // The shown text is passed as the failure message, so a failure prints what the list
        // actually held.
        assertTrue(shown, shown.contains("Arrival") && shown.contains("Low Tide"));
        // Season 2 has one episode.
        AccountsTest.click(details.findViewById(R.id.rv_seasons), 1, false);
        assertEquals(1, AccountsTest.rows(details.findViewById(R.id.rv_episodes)));
        assertTrue(MovieTest.shown(details.findViewById(R.id.rv_episodes)).contains("Return"));
        // Season 1 is selected again so the episode tapped below is Arrival, file 8011.
        AccountsTest.click(details.findViewById(R.id.rv_seasons), 0, false);

        // Each press toggles the favourite for series 801: on, off, on, ending as a favourite so
        // it shows up in that category later.
        for (boolean favourite : new boolean[] {true, false, true}) {
            details.findViewById(R.id.btn_favorite).performClick();
            assertEquals(favourite, new DBHelper(app).isFavorite("fav_series", "801"));
        }

        AccountsTest.click(details.findViewById(R.id.rv_episodes), 0, false);
        Intent play = AppRunner.next(details);
        assertEquals(PlayerEpisodesActivity.class.getName(), play.getComponent().getClassName());
        PlayerEpisodesActivity player = AppRunner.launch(play);
        String base = s.xtreamUrl + "/series/dana/dana123/";
        // Either file is accepted, because autoplay may already have moved on by the time this
        // line runs.
        assertTrue(url(player).equals(base + "8011.mp4") || url(player).equals(base + "8012.mp4"));
        // At the end of the first episode the next one plays.
        assertTrue(AppRunner.waitFor(() -> url(player).equals(base + "8012.mp4")));
        // Autoplay also advances the static episode index to 1.
        assertEquals(1, AppConfig.selectedEpisode);
        // Three presses step the resize mode through 3, 4 and back to 0.
        for (int mode : new int[] {3, 4, 0}) {
            player.resizeButton.performClick();
            assertEquals(mode, player.playerView.getResizeMode());
        }
        // The episodes panel plays the episode picked in it.
        player.findViewById(R.id.btn_episodes).performClick();
        AccountsTest.click(ShadowDialog.getLatestDialog().findViewById(R.id.rv_dialog_list), 0, false);
        // Picking row 0 in the panel sets the episode index back to 0 and loads 8011.
        assertEquals(0, AppConfig.selectedEpisode);
        assertEquals(base + "8011.mp4", url(player));
        // With autoplay off (the panel's choice) the episode ends and the player stays on it.
        app.getSharedPreferences("setting_streambox", 0).edit().putBoolean("is_autoplay_epg", false).commit();
        assertTrue(AppRunner.waitFor(() -> player.player.getPlaybackState() == Player.STATE_ENDED));
        AppRunner.settle();
        // The player has reached its ended state but stays on 8011.
        assertEquals(base + "8011.mp4", url(player));

        // The series is now among the favourites and the recently watched.
        for (int category = 0; category < 2; category++) {
            // Categories 0 and 1 each show Harbour Lights first.
            MovieTest.category(series.categoryList, category);
            assertTrue(AppRunner.waitFor(() -> MovieTest.shown(series.seriesList).startsWith("Harbour Lights")));
            // Settling, drawing the list and settling again gives the grid time to ask for more
            // items, so the count of 1 below holds after any further load.
            AppRunner.settle();
            MovieTest.shown(series.seriesList);
            AppRunner.settle();
            assertEquals(1, AccountsTest.rows(series.seriesList));
        }
    }

    @Test
    public void pagingTrailerOrderFilterSearchShareLockAndRetries() throws Exception {
        // Stores the parental password, after which typing 4321 in the gate opens the Adult
        // category.
        app.getSharedPreferences("setting_streambox", 0).edit()
                .putString("adult_password", new ActionHandler(app, 15).decrypt("4321")).commit();
        SeriesActivity series = MovieTest.fromHome(R.id.ll_series);
        assertTrue(AppRunner.waitFor(() -> AccountsTest.rows(series.seriesList) == 1));
        // Documentary holds 16 series: a page of 15 fills the grid, which asks for the next one;
        // the empty third page ends it.
        MovieTest.category(series.categoryList, 6);
        // Sixteen Documentary series come as a page of 15 plus a page of 1.
        assertTrue(AppRunner.waitFor(() -> !MovieTest.shown(series.seriesList).isEmpty() && series.seriesItems.size() == 16));
        AppRunner.settle();
        MovieTest.shown(series.seriesList);
        AppRunner.settle();
        // After the empty third page, the page counter is 3, loading is still true and the last
        // item is Docs 16.
        assertEquals(List.of(16, 3, true, "Docs 16"),
                List.of(series.seriesItems.size(), series.page, series.loading, ((Channel) series.seriesItems.get(15)).name));
        // Docs 01 has a trailer; the extractor finds no stream of it and says so.
        AccountsTest.click(series.seriesList, 0, false);
        DetailsSeriesActivity docs = AppRunner.launch(AppRunner.next(series));
        assertTrue(AppRunner.waitFor(() -> docs.findViewById(R.id.btn_trailer).getVisibility() == View.VISIBLE));
        docs.findViewById(R.id.btn_trailer).performClick();
        // The progress bar shows while the trailer is being looked up and is hidden once the
        // failure toast appears.
        assertEquals(View.VISIBLE, docs.findViewById(R.id.progressbar_yt).getVisibility());
        assertTrue(AppRunner.waitFor(() -> "No YouTube trailer available".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, docs.findViewById(R.id.progressbar_yt).getVisibility());
        // The order dialog saves series_order and reverses the list.
        series.findViewById(R.id.btn_sort).performClick();
        Dialog order = ShadowDialog.getLatestDialog();
        order.findViewById(R.id.order_reversed).performClick();
        order.findViewById(R.id.order_save).performClick();
        // After reversing, Docs 16 heads the list.
        assertTrue(AppRunner.waitFor(() -> MovieTest.shown(series.seriesList).startsWith("Docs 16\n")));
        // The order is stored as series_order in "json_streambox".
        assertTrue(app.getSharedPreferences("json_streambox", 0).getBoolean("series_order", false));
        // Typed text narrows the categories.
        ((EditText) series.findViewById(R.id.search_view)).setText("kid");
        AppRunner.settle();
        // "kid" leaves only the Kids category.
        assertEquals("Kids\n", MovieTest.shown(series.categoryList));
        series.findViewById(R.id.btn_search_page).performClick();
        Intent search = AppRunner.next(series);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The series screen opens the search page with "Series" as the page.
        assertEquals("Series", search.getStringExtra("page"));

        // Share opens the report form about this series.
        AccountsTest.click(series.seriesList, 1, false);
        DetailsSeriesActivity details = AppRunner.launch(AppRunner.next(series));
        details.findViewById(R.id.btn_share).performClick();
        assertEquals("Series - Docs 15",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_report_title)).getText().toString());

        // The Adult category opens only with the parental password.
        ((EditText) series.findViewById(R.id.search_view)).setText("");
        AppRunner.settle();
        MovieTest.category(series.categoryList, 5);
        AppRunner.settle();
        Dialog gate = ShadowDialog.getLatestDialog();
        // While the gate is open the series list stays empty.
        assertTrue(series.seriesItems.isEmpty());
        ((EditText) gate.findViewById(R.id.et_dialog_password)).setText("4321");
        gate.findViewById(R.id.tv_password_ok).performClick();
        // After the right password, Adult shows its single series.
        assertTrue(AppRunner.waitFor(() -> MovieTest.shown(series.seriesList).equals("After Hours\n\n")));

        // An episode the server does not have: four more tries, then the player gives up.
        AppConfig.episodeList.clear();
        AppConfig.episodeList.add(new EpisodeItem("8099", "Lost", "mp4", "", "", "0", ""));
        AppConfig.selectedEpisode = 0;
        // The toast count is taken first, so only the player's own toasts are counted.
        int toasts = ShadowToast.shownToastCount();
        PlayerEpisodesActivity missing = AppRunner.launch(new Intent(app, PlayerEpisodesActivity.class));
        assertTrue(AppRunner.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Failed : ")));
        // Five "Failed" toasts: the first attempt and four retries.
        assertEquals(5, ShadowToast.shownToastCount() - toasts);
        assertEquals(1, missing.retryCount);
    }
}
