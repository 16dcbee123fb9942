/*
 * Robolectric tests open the search page from each browsing screen and check the results shown,
 * the empty state and what a picked result opens. The screens are live, movies and series for an
 * account signed in by device, and live and movies for a stored playlist. searchFrom clicks a home
 * entry, then that screen's search button, checks the "page" extra and launches the search. search
 * types a word, waits for one of the two end states and collects row names through text, and
 * assertNothingFound reuses it with a word that gives no results. Live results hand the whole
 * result list to the player through static AppConfig fields.
 */
package com.norronex.dana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;
import app.config.AppConfig;
import app.database.DBHelper;
import app.models.LoginRequest;
import com.norronex.dana.activity.DetailsMovieActivity;
import com.norronex.dana.activity.DetailsSeriesActivity;
import com.norronex.dana.activity.PlayerLiveActivity;
import com.norronex.dana.activity.PlayerSingleURLActivity;
import com.norronex.dana.activity.SearchActivity;
import com.norronex.dana.activity.UI.OneUIActivity;
import com.norronex.dana.activity.UsersListActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import standin.StandIns;

/** Issue 11: search from each browsing screen, the empty state, and each kind of result opened. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private StandIns s;
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Read by home() to tell when the signed-in catalogue has been recorded.
     */
    private final SharedPreferences settings = app.getSharedPreferences("setting_streambox", 0);

    @Before
    public void start() throws Exception {
        s = AppRunner.servers();
    }

    @After
    public void stop() {
        s.stop();
    }

    /** Opens the screen of the home entry, then its search page; checks the page it names. */
    private static SearchActivity searchFrom(Activity home, int entry, String page) throws Exception {
        home.findViewById(entry).performClick();
        Activity browse = AppRunner.launch(AppRunner.next(home));
        browse.findViewById(R.id.btn_search_page).performClick();
        Intent intent = AppRunner.next(browse);
        // The "page" extra tells the search screen which kind of content to search, so a wrong
        // value would search the wrong list.
        assertEquals(page, intent.getStringExtra("page"));
        return AppRunner.launch(intent);
    }

    /** Types the word, presses the search button and returns the names of the results shown. */
    private static List<String> search(SearchActivity search, String word) throws Exception {
        // Clears older toasts so a toast read afterwards can only come from this search.
        ShadowToast.reset();
        search.searchInput.setText(word);
        search.findViewById(R.id.search_button).performClick();
        // A search ends with the progress bar gone and either the result list or the message
        // shown, so the wait polls for both end states.
        assertTrue(AppRunner.waitFor(() -> search.progressBar.getVisibility() == View.GONE
                && (search.resultList.getVisibility() == View.VISIBLE || search.messageContainer.getVisibility() == View.VISIBLE)));
        List<String> names = new ArrayList<>();
        // When the message shows instead of the list, the empty name list is returned.
        if (search.resultList.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < AccountsTest.rows(search.resultList); i++) {
                View row = AccountsTest.row(search.resultList, i);
                // A row's name is its first non-empty text, as found by text.
                names.add(text(row));
            }
        }
        return names;
    }

    /** The first non-empty text of a result row. */
    private static String text(View view) {
        // Searches depth-first in child order and returns null if no TextView under the view has
        // text, in which case that row adds null to the names.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                String found = text(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A word the catalogue does not hold shows the empty state and says so. */
    private void assertNothingFound(SearchActivity search) throws Exception {
        // List.of() equals an empty ArrayList because List equality compares elements only.
        assertEquals(List.of(), search(search, "zebra"));
        assertEquals(View.VISIBLE, search.messageContainer.getVisibility());
        assertEquals(app.getString(R.string.no_results_found), ShadowToast.getTextOfLatestToast());
    }

    private OneUIActivity home() throws Exception {
        OneUIActivity home = AppRunner.launch(AccountsTest.signInByDevice(0));
        // Polls until all three settings are non-empty, so the searches below run only after the
        // sign-in has written them.
        assertTrue(AppRunner.waitFor(() -> !settings.getString("date_tv", "").isEmpty()
                && !settings.getString("date_movies", "").isEmpty() && !settings.getString("date_series", "").isEmpty()));
        return home;
    }

    @Test
    public void liveSearchPlaysTheChannelPicked() throws Exception {
        SearchActivity search = searchFrom(home(), R.id.ll_live, "Live");
        // "news" matches two live channels, listed in this order.
        assertEquals(List.of("World News", "City News"), search(search, "news"));
        AccountsTest.click(search.resultList, 1, false);
        PlayerLiveActivity player = AppRunner.launch(AppRunner.next(search));
        // The player gets all results as its playlist and the tapped row as its position: two
        // results with row 1 tapped give position 1, City News's stream 102.
        assertEquals(2, AppConfig.playlist.size());
        assertEquals(1, AppConfig.playPosition);
        assertTrue(player.streamUrl.endsWith("/live/dana/dana123/102.m3u8"));
        // The search screen stays usable after the player was started from it.
        assertNothingFound(search);
        search.findViewById(R.id.backBtn).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void movieAndSeriesSearchesOpenTheirDetails() throws Exception {
        OneUIActivity home = home();
        SearchActivity movies = searchFrom(home, R.id.ll_movies, "Movie");
        // Uppercase "LANE" finds "Fast Lane", so the search ignores case.
        assertEquals(List.of("Fast Lane"), search(movies, "LANE"));
        AccountsTest.click(movies.resultList, 0, false);
        Intent details = AppRunner.next(movies);
        assertEquals(DetailsMovieActivity.class.getName(), details.getComponent().getClassName());
        // A movie result opens its details with the stream id as a string extra.
        assertEquals("502", details.getStringExtra("stream_id"));
        assertNothingFound(movies);

        // The same home is reused, so the series search starts from the screen the movie search
        // left.
        SearchActivity series = searchFrom(home, R.id.ll_series, "Series");
        assertEquals(List.of("Harbour Lights"), search(series, "harbour"));
        AccountsTest.click(series.resultList, 0, false);
        details = AppRunner.next(series);
        assertEquals(DetailsSeriesActivity.class.getName(), details.getComponent().getClassName());
        // A series result passes its series id rather than a stream id.
        assertEquals("801", details.getStringExtra("series_id"));
        assertNothingFound(series);
    }

    @Test
    public void playlistSearchesPlayTheEntryPicked() throws Exception {
        // The playlist login is written straight to the database, skipping the add form.
        new DBHelper(app).saveLogin(new LoginRequest("", "Films", "Films", "", s.xtreamUrl
                + "/get.php?username=dana&password=dana123&type=m3u_plus&output=ts", "playlist"));
        // An empty "from" extra opens the users list as a plain chooser.
        UsersListActivity users = AppRunner.launch(new Intent(app, UsersListActivity.class).putExtra("from", ""));
        assertTrue(AppRunner.waitFor(() -> AccountsTest.rows(users.usersList) == 1));
        AccountsTest.click(users.usersList, 0, false);
        // Tapping the only stored user opens that playlist's home.
        Activity home = AppRunner.launch(AppRunner.next(users));

        SearchActivity live = searchFrom(home, R.id.btn_playlist_live, "LivePlaylist");
        assertEquals(List.of("Football One"), search(live, "foot"));
        AccountsTest.click(live.resultList, 0, false);
        PlayerLiveActivity player = AppRunner.launch(AppRunner.next(live));
        // A playlist live result plays its full M3U URL, with .ts.
        assertEquals(s.xtreamUrl + "/live/dana/dana123/201.ts", player.streamUrl);
        assertNothingFound(live);

        SearchActivity movies = searchFrom(home, R.id.btn_playlist_movies, "MoviePlaylist");
        assertEquals(List.of("The Long Run"), search(movies, "long"));
        AccountsTest.click(movies.resultList, 0, false);
        Intent play = AppRunner.next(movies);
        // A playlist movie opens the single-URL player directly, with no details screen.
        assertEquals(PlayerSingleURLActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("The Long Run", play.getStringExtra("channel_title"));
        // The playlist movie keeps its own .mp4 extension in the URL passed to the player.
        assertEquals(s.xtreamUrl + "/movie/dana/dana123/501.mp4", play.getStringExtra("channel_url"));
        assertNothingFound(movies);
    }
}
