package com.norronex.dana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.database.DBHelper;
import com.norronex.dana.activity.DetailsMovieActivity;
import com.norronex.dana.activity.MovieActivity;
import com.norronex.dana.activity.PlayerMovieActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import standin.StandIns;

/** Issue 9: movies from the home: categories, details, favourite, play, resume, recently watched. */
@RunWith(RobolectricTestRunner.class)
public class MovieTest {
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

    /** All the text the screen shows under view. */
    static String shown(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            AccountsTest.row((RecyclerView) view, 0);
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** Taps the category row at position. */
    static void category(RecyclerView list, int position) {
        AccountsTest.row(list, position).findViewById(R.id.labelTitle).performClick();
    }

    /** Signs in by device and opens the home's entry (movies or series) with its categories loaded. */
    static <T extends Activity> T fromHome(int entry) throws Exception {
        Activity home = AppRunner.launch(AccountsTest.signInByDevice(0));
        assertTrue(AppRunner.waitFor(() -> !RuntimeEnvironment.getApplication()
                .getSharedPreferences("setting_streambox", 0).getString("date_series", "").isEmpty()));
        home.findViewById(entry).performClick();
        return AppRunner.launch(AppRunner.next(home));
    }

    private String names(MovieActivity movies) {
        return shown(movies.contentGrid);
    }

    @Test
    public void browseDetailsFavouritePlayResumeAndRecent() throws Exception {
        MovieActivity movies = fromHome(R.id.ll_movies);
        assertTrue(AppRunner.waitFor(() -> AccountsTest.rows(movies.categoryList) == 5));
        // The first category of the server, Action, is open.
        assertTrue(AppRunner.waitFor(() -> AccountsTest.rows(movies.contentGrid) == 2));
        category(movies.categoryList, 4);
        assertTrue(AppRunner.waitFor(() -> AccountsTest.rows(movies.contentGrid) == 1));
        assertTrue(names(movies).contains("Laugh Track"));

        AccountsTest.click(movies.contentGrid, 0, false);
        DetailsMovieActivity details = AppRunner.launch(AppRunner.next(movies));
        assertTrue(AppRunner.waitFor(() -> shown(details.detailsLayout).contains("A comedian loses his voice.")));
        assertTrue(shown(details.detailsLayout).contains("Laugh Track"));
        assertTrue(shown(details.detailsLayout).contains("Eve Marsh"));
        details.findViewById(R.id.btn_favorite).performClick();
        assertTrue(new DBHelper(app).isFavorite("fav_movie", "503"));

        details.findViewById(R.id.btn_play).performClick();
        Intent play = AppRunner.next(details);
        ActivityController<PlayerMovieActivity> first = Robolectric.buildActivity(PlayerMovieActivity.class, play).setup();
        assertEquals(s.xtreamUrl + "/movie/dana/dana123/503.mp4",
                first.get().player.getCurrentMediaItem().localConfiguration.uri.toString());
        // Paused at 0.3 s, the user leaves.
        first.get().player.setPlayWhenReady(false);
        first.get().player.seekTo(300);
        first.pause().stop().destroy();
        // Back on the same movie, it starts from where it was left.
        ActivityController<PlayerMovieActivity> again = Robolectric.buildActivity(PlayerMovieActivity.class, play).create();
        assertEquals(300, again.get().player.getCurrentPosition());
        again.destroy();

        category(movies.categoryList, 1);
        assertTrue(AppRunner.waitFor(() -> names(movies).equals("Laugh Track\n5.8\n")));
        category(movies.categoryList, 0);
        assertTrue(AppRunner.waitFor(() -> names(movies).equals("Laugh Track\n5.8\n")));
    }
}
