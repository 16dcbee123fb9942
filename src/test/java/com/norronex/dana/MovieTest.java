/*
 * Robolectric tests that drive the movie screens end to end against the servers that
 * AppRunner.servers starts before each test and stop() shuts down after it. The static helpers
 * read the text a view tree shows, tap a category row and go from the home to its movie or series
 * screen. Each test chains them: sign in by device, open the movie screen, wait for its lists to
 * fill, then tap through details, player, dialogs and settings. Along the way it asserts on views,
 * shared preferences, the DBHelper favourite tables and the player's state. start() must run
 * first, because every helper here talks to those servers.
 */
package com.norronex.dana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.database.DBHelper;
import app.listeners.ActionHandler;
import app.model.FavoriteItem;
import com.norronex.dana.activity.DetailsMovieActivity;
import com.norronex.dana.activity.MovieActivity;
import com.norronex.dana.activity.PlayerMovieActivity;
import com.norronex.dana.activity.SearchActivity;
import com.norronex.dana.activity.SplashActivity;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.StandIns;

/** Issue 9: movies from the home: categories, details, favourite, play, resume, recently watched. */
@RunWith(RobolectricTestRunner.class)
public class MovieTest {
    /**
     * Servers for the current test only: start() creates a fresh set before each test and stop()
     * shuts it down after, so no test sees another's server state.
     */
    private StandIns s;
    /**
     * Robolectric's application context, used for shared preferences, DBHelper and the intents the
     * tests build themselves.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        s = AppRunner.servers();
    }

    @After
    public void stop() {
        s.stop();
    }

    /** All the text the screen shows under view. */
    static String shown(View view) {
        // A TextView's text counts whatever its own visibility is, and each piece ends with a
        // newline, so a card reads as "title\nrating\n" and a grid joins its cards in child order.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        // Row 0 is fetched before the children are read and the returned view is discarded. The
        // walk below then reads whichever child views the list holds at that moment.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            AccountsTest.row((RecyclerView) view, 0);
        }
        // Only groups are checked for visibility, so a group that is not VISIBLE drops every text
        // beneath it.
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        // Views that are neither text nor a visible group, and groups with no text below them,
        // give the empty string.
        return all.toString();
    }

    /** Taps the category row at position. */
    static void category(RecyclerView list, int position) {
        // The click goes to the labelTitle view inside the row rather than to the row itself, so
        // every category row layout must contain that id.
        AccountsTest.row(list, position).findViewById(R.id.labelTitle).performClick();
    }

    /** Signs in by device and opens the home's entry (movies or series) with its categories loaded. */
    static <T extends Activity> T fromHome(int entry) throws Exception {
        // signInByDevice(0) builds the sign-in intent and launch runs it through to the home
        // screen.
        Activity home = AppRunner.launch(AccountsTest.signInByDevice(0));
        // The entry is tapped only once "date_series" in the setting_streambox preferences is
        // non-empty, which the tests use as the sign that the home has stored the catalogue the
        // screens list.
        assertTrue(AppRunner.waitFor(() -> !RuntimeEnvironment.getApplication()
                .getSharedPreferences("setting_streambox", 0).getString("date_series", "").isEmpty()));
        home.findViewById(entry).performClick();
        // next(home) takes the intent the home just started. The unchecked generic return lets the
        // caller assign the result straight to the screen type it expects.
        return AppRunner.launch(AppRunner.next(home));
    }

    /**
     * The grid's text, title then rating for each visible card, in grid order.
     */
    private String names(MovieActivity movies) {
        return shown(movies.contentGrid);
    }

    @Test
    public void browseDetailsFavouritePlayResumeAndRecent() throws Exception {
        MovieActivity movies = fromHome(R.id.ll_movies);
        // Seven category rows appear in these tests. Position 0 is favourites, 1 is recently
        // watched, 4 holds the one-movie category, 5 is password-gated and 6 holds sixteen movies.
        assertTrue(AppRunner.waitFor(() -> AccountsTest.rows(movies.categoryList) == 7));
        // The first category of the server, Action, is open.
        assertTrue(AppRunner.waitFor(() -> AccountsTest.rows(movies.contentGrid) == 2));
        category(movies.categoryList, 4);
        assertTrue(AppRunner.waitFor(() -> AccountsTest.rows(movies.contentGrid) == 1));
        assertTrue(names(movies).contains("Laugh Track"));

        // Opens details for the only card of the category chosen above; the started intent is then
        // launched as the details screen.
        AccountsTest.click(movies.contentGrid, 0, false);
        DetailsMovieActivity details = AppRunner.launch(AppRunner.next(movies));
        assertTrue(AppRunner.waitFor(() -> shown(details.detailsLayout).contains("A comedian loses his voice.")));
        assertTrue(shown(details.detailsLayout).contains("Laugh Track"));
        assertTrue(shown(details.detailsLayout).contains("Eve Marsh"));
        // This movie has no trailer button. The third test shows it turning VISIBLE for a movie
        // that has one.
        assertEquals(View.GONE, details.findViewById(R.id.btn_trailer).getVisibility());
        // The heart toggles the favourite.
        for (boolean favourite : new boolean[] {true, false, true}) {
            // Each click flips the stored state, so true, false, true means three clicks leave the
            // movie a favourite, which the list check at the end depends on.
            details.findViewById(R.id.btn_favorite).performClick();
            assertEquals(favourite, new DBHelper(app).isFavorite("fav_movie", "503"));
        }
        // Share opens the report form about this movie.
        details.findViewById(R.id.btn_share).performClick();
        // The report dialog's title is the section name, " - ", then the movie name.
        assertEquals("Movies - Laugh Track", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_report_title)).getText().toString());

        details.findViewById(R.id.btn_play).performClick();
        // The same play intent builds both player instances, so the second one asks for the same
        // stream id as the first.
        Intent play = AppRunner.next(details);
        ActivityController<PlayerMovieActivity> first = Robolectric.buildActivity(PlayerMovieActivity.class, play).setup();
        // Worked URL: the server base, "/movie/", the account path, then stream id 503 and the
        // container extension, giving ".../503.mp4".
        assertEquals(s.xtreamUrl + "/movie/dana/dana123/503.mp4",
                first.get().player.getCurrentMediaItem().localConfiguration.uri.toString());
        // Paused at 0.3 s, the user leaves.
        first.get().player.setPlayWhenReady(false);
        first.get().player.seekTo(300);
        // The full pause, stop and destroy sequence is where the position must be kept. The next
        // instance is only created, never started, yet it already reports 300 ms, so the position
        // is restored during create.
        first.pause().stop().destroy();
        // Back on the same movie, it starts from where it was left.
        ActivityController<PlayerMovieActivity> again = Robolectric.buildActivity(PlayerMovieActivity.class, play).create();
        assertEquals(300, again.get().player.getCurrentPosition());
        again.destroy();

        // Recently watched, then the favourites, each list the movie once.
        for (int category = 1; category >= 0; category--) {
            category(movies.categoryList, category);
            assertTrue(AppRunner.waitFor(() -> !names(movies).isEmpty()));
            // The wait only proves some text arrived. Settling first lets any later load finish
            // before the exact comparison.
            AppRunner.settle();
            assertEquals("Laugh Track\n5.8\n", names(movies));
        }
    }

    @Test
    public void favouritesAndRecentFollowTheMovieOrderNotTheLiveOrder() throws Exception {
        MovieActivity movies = fromHome(R.id.ll_movies);
        // The rows are written straight to the database: favourites get 501 then 502, recently
        // watched gets 502 then 503.
        DBHelper db = new DBHelper(app);
        db.addFavorite("fav_movie", new FavoriteItem("The Long Run", "501", "", "7.4", "11"), 0);
        db.addFavorite("fav_movie", new FavoriteItem("Fast Lane", "502", "", "6.1", "11"), 0);
        db.addFavorite("recent_movie", new FavoriteItem("Fast Lane", "502", "", "6.1", "11"), 0);
        db.addFavorite("recent_movie", new FavoriteItem("Laugh Track", "503", "", "5.8", "12"), 0);
        // Movies reversed, live TV left in its order.
        movies.findViewById(R.id.btn_sort).performClick();
        Dialog order = ShadowDialog.getLatestDialog();
        order.findViewById(R.id.order_reversed).performClick();
        order.findViewById(R.id.order_save).performClick();
        // The open server category now lists Fast Lane first. In default order the third test
        // shows The Long Run first.
        assertTrue(AppRunner.waitFor(() -> names(movies).equals("Fast Lane\n6.1\nThe Long Run\n7.4\n")));
        // Favourites, then recently watched: oldest first.
        String[] oldestFirst = {"The Long Run\n7.4\nFast Lane\n6.1\n", "Fast Lane\n6.1\nLaugh Track\n5.8\n"};
        // Even with movies reversed, both stored lists come back in insertion order, as
        // oldestFirst spells out.
        for (int category = 0; category <= 1; category++) {
            category(movies.categoryList, category);
            // Copied into a local so the waiting lambda can capture a fixed value for this pass of
            // the loop.
            String expected = oldestFirst[category];
            assertTrue(AppRunner.waitFor(() -> names(movies).equals(expected)));
        }
    }

    @Test
    public void pagingTrailerOrderFilterSearchCastAndLock() throws Exception {
        // The parental password is stored as the value ActionHandler(app, 15).decrypt gives for
        // "4321". Below, the gate rejects a typed "1234" and accepts a typed "4321".
        app.getSharedPreferences("setting_streambox", 0).edit()
                .putString("adult_password", new ActionHandler(app, 15).decrypt("4321")).commit();
        // The app's start loads the panel's settings, the key of the credits service among them.
        AppRunner.launch(new Intent(app, SplashActivity.class));
        // The splash stores the credits-service key in preferences; without it the cast list
        // checked later would have nothing to load from.
        assertTrue(AppRunner.waitFor(() -> !app.getSharedPreferences("setting_streambox", 0).getString("tmdb_key", "").isEmpty()));
        MovieActivity movies = fromHome(R.id.ll_movies);
        assertTrue(AppRunner.waitFor(() -> AccountsTest.rows(movies.contentGrid) == 2));
        // The default order of the first server category, with no reversal saved yet.
        assertEquals("The Long Run\n7.4\nFast Lane\n6.1\n", names(movies));
        // Classics holds 16 movies: a page of 15 fills the grid, which asks for the next one; the
        // empty third page ends it.
        category(movies.categoryList, 6);
        // Worked paging: page 1 brings 15 movies, page 2 brings 1, page 3 is empty. After the
        // first two pages items holds 16.
        assertTrue(AppRunner.waitFor(() -> !names(movies).isEmpty() && movies.items.size() == 16));
        // The settle, the read of the grid and the second settle give the empty third-page request
        // time to run, so page reaches 3 and allLoaded turns true before the check.
        AppRunner.settle();
        names(movies);
        AppRunner.settle();
        // One comparison covers count, page counter, end flag and the last item's name. The item
        // needs a cast because items is read here as plain objects.
        assertEquals(List.of(16, 3, true, "Classic 16"),
                List.of(movies.items.size(), movies.page, movies.allLoaded, ((FavoriteItem) movies.items.get(15)).name));
        // Classic 01 has a trailer; the extractor finds no stream of it and says so.
        AccountsTest.click(movies.contentGrid, 0, false);
        DetailsMovieActivity classic = AppRunner.launch(AppRunner.next(movies));
        assertTrue(AppRunner.waitFor(() -> classic.findViewById(R.id.btn_trailer).getVisibility() == View.VISIBLE));
        classic.findViewById(R.id.btn_trailer).performClick();
        // The info panel shows while the trailer lookup runs and is hidden again once the lookup
        // fails and the toast appears.
        assertEquals(View.VISIBLE, classic.findViewById(R.id.movieInfo).getVisibility());
        assertTrue(AppRunner.waitFor(() -> "No YouTube trailer available".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, classic.findViewById(R.id.movieInfo).getVisibility());
        // Category 3 holds the two movies The Long Run and Fast Lane, whose order the sort dialog
        // flips next.
        category(movies.categoryList, 3);
        assertTrue(AppRunner.waitFor(() -> AccountsTest.rows(movies.contentGrid) == 2));
        // The order dialog saves movie_order and shows the list reversed.
        movies.findViewById(R.id.btn_sort).performClick();
        Dialog order = ShadowDialog.getLatestDialog();
        order.findViewById(R.id.order_reversed).performClick();
        order.findViewById(R.id.order_save).performClick();
        assertTrue(AppRunner.waitFor(() -> names(movies).equals("Fast Lane\n6.1\nThe Long Run\n7.4\n")));
        // The choice is kept as "movie_order" = true in the json_streambox preferences, a
        // different file from setting_streambox.
        assertTrue(app.getSharedPreferences("json_streambox", 0).getBoolean("movie_order", false));
        // Typed text narrows the categories.
        ((EditText) movies.findViewById(R.id.search_view)).setText("com");
        AppRunner.settle();
        assertEquals("Comedy\n", shown(movies.categoryList));
        ((EditText) movies.findViewById(R.id.search_view)).setText("");
        AppRunner.settle();
        assertEquals(7, AccountsTest.rows(movies.categoryList));
        movies.findViewById(R.id.btn_search_page).performClick();
        Intent search = AppRunner.next(movies);
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The "page" extra tells the search screen which catalogue to search, here "Movie".
        assertEquals("Movie", search.getStringExtra("page"));

        // A movie known to the credits service lists its cast; a tap names the actor.
        AccountsTest.click(movies.contentGrid, 1, false);
        DetailsMovieActivity details = AppRunner.launch(AppRunner.next(movies));
        RecyclerView cast = details.findViewById(R.id.recycler_view_cast);
        assertTrue(AppRunner.waitFor(() -> AccountsTest.rows(cast) == 2));
        assertEquals("Ada Stone\nBen Rivers\n", shown(cast));
        AccountsTest.click(cast, 1, false);
        assertEquals("Ben Rivers", ShadowToast.getTextOfLatestToast());

        // The Adult category opens only with the parental password.
        category(movies.categoryList, 5);
        AppRunner.settle();
        Dialog gate = ShadowDialog.getLatestDialog();
        EditText password = gate.findViewById(R.id.et_dialog_password);
        password.setText("1234");
        gate.findViewById(R.id.tv_password_ok).performClick();
        AppRunner.settle();
        // A wrong password sets an error on the field, loads nothing and leaves the dialog open
        // for another try.
        assertEquals(app.getString(R.string.incorrect_password), password.getError().toString());
        assertTrue(movies.items.isEmpty());
        password.setText("4321");
        gate.findViewById(R.id.tv_password_ok).performClick();
        assertTrue(AppRunner.waitFor(() -> names(movies).equals("Night Shift\n5.0\n")));
    }

    /**
     * Builds the player intent with the same extras the details screen sends, with empty rating
     * and icon.
     */
    private static Intent movie(Context app, String id, String name, String container) {
        // As the details screen starts the player.
        return new Intent(app, PlayerMovieActivity.class).putExtra("stream_id", id).putExtra("movie_name", name)
                .putExtra("container", container).putExtra("stream_rating", "").putExtra("stream_icon", "");
    }

    @Test
    public void leavingWhileTheMovieBuffersPausesIt() throws Exception {
        AppRunner.launch(AccountsTest.signInByDevice(0));
        assertTrue(AppRunner.waitFor(() -> new app.session.ApiClient(app).isLoggedIn()));
        // Over a slow network the movie is still buffering when the user leaves.
        StandIns.rate = 1000;
        ActivityController<PlayerMovieActivity> player = Robolectric.buildActivity(PlayerMovieActivity.class,
                movie(app, "501", "The Long Run", "mp4")).setup();
        AppRunner.leaveWhileBuffering(player, player.get().player);
    }

    @Test
    public void recentLimitPlayerSettingsAndRetries() throws Exception {
        AppRunner.launch(AccountsTest.signInByDevice(0));
        assertTrue(AppRunner.waitFor(() -> new app.session.ApiClient(app).isLoggedIn()));
        // movie_limit 1 caps recently watched at one movie, and ui_player_subtitle false hides the
        // subtitle button checked next.
        app.getSharedPreferences("setting_streambox", 0).edit().putInt("movie_limit", 1)
                .putBoolean("ui_player_subtitle", false).commit();
        PlayerMovieActivity first = AppRunner.launch(movie(app, "501", "The Long Run", "mp4"));
        assertEquals(View.GONE, first.playerView.findViewById(androidx.media3.ui.R.id.exo_subtitle).getVisibility());
        assertEquals(View.VISIBLE, first.playerView.findViewById(androidx.media3.ui.R.id.exo_vr).getVisibility());
        // The resize button cycles full screen, zoom and fit.
        for (int mode : new int[] {3, 4, 0}) {
            first.resizeButton.performClick();
            assertEquals(mode, first.playerView.getResizeMode());
        }
        AppRunner.launch(movie(app, "502", "Fast Lane", "mkv"));
        // With the limit at 1, playing 502 pushes out 501, so the list holds only the newer movie.
        List recent = new DBHelper(app).getMovieList("recent_movie", false);
        assertEquals(1, recent.size());
        assertEquals("502", ((FavoriteItem) recent.get(0)).streamId);

        // Details of a movie the server does not know: three more requests, then a network error.
        int before = ShadowToast.shownToastCount();
        AppRunner.launch(new Intent(app, DetailsMovieActivity.class).putExtra("stream_id", "599").putExtra("stream_name", "Gone"));
        assertTrue(AppRunner.waitFor(() -> app.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(4, ShadowToast.shownToastCount() - before);
        // A movie the server does not have: five more tries, then the player gives up.
        int toasts = ShadowToast.shownToastCount();
        PlayerMovieActivity missing = AppRunner.launch(movie(app, "599", "Gone", "mp4"));
        assertTrue(AppRunner.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Failed : ")));
        assertEquals(6, ShadowToast.shownToastCount() - toasts);
        assertEquals(1, missing.retryCount);
    }
}
