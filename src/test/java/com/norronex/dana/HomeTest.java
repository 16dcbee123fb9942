/*
 * Robolectric tests for the three home screens, which sign in or seed the shared settings, launch
 * a home activity through AppRunner, drive its views and then check its counters, sync dates,
 * prompts and the next intent it starts. Each test gets a fresh value from AppRunner.servers()
 * before it runs and stops that value afterwards. The catalogue lists it exposes are what the
 * totals are compared against. The settings file is the same one the app reads, so a test writes
 * dates, login type or theme there first to steer what the home does on open. Syncs finish
 * asynchronously, so every check that depends on them goes through AppRunner.waitFor.
 */
package com.norronex.dana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.TextView;
import app.database.DBHelper;
import app.model.GroupItem;
import app.models.LoginRequest;
import app.session.ApiClient;
import com.norronex.dana.util.Dialogs;
import com.norronex.dana.activity.CatchUpActivity;
import com.norronex.dana.activity.CategoriesActivity;
import com.norronex.dana.activity.DownloadActivity;
import com.norronex.dana.activity.LiveTvActivity;
import com.norronex.dana.activity.MovieActivity;
import com.norronex.dana.activity.MultipleScreenActivity;
import com.norronex.dana.activity.NotificationsActivity;
import com.norronex.dana.activity.ProfileActivity;
import com.norronex.dana.activity.RadioActivity;
import com.norronex.dana.activity.SelectPlayerActivity;
import com.norronex.dana.activity.SeriesActivity;
import com.norronex.dana.activity.SettingActivity;
import com.norronex.dana.activity.SettingUIActivity;
import com.norronex.dana.activity.SplashActivity;
import com.norronex.dana.activity.UI.BlackPantherActivity;
import com.norronex.dana.activity.UI.MovieUIActivity;
import com.norronex.dana.activity.UI.OneUIActivity;
import com.norronex.dana.activity.UsersListActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.StandIns;

/** Issue 6: the three home screens (sync, totals, dates, resync, posters, logout, entries) and autologin. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * A sync date far in the past, in the same dd-MM-yyyy HH:mm:ss form the app writes, so a label
     * that no longer shows it proves a resync ran.
     */
    private static final String OLD = "01-01-2020 10:00:00";

    private StandIns s;
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The app's own settings file, holding the sync dates, login type and theme; mode 0 is
     * private, and writing here before a launch changes what the screen does.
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

    /**
     * Reads a label's current text by id; the cast throws and fails the test if that id is not a
     * TextView.
     */
    private static String text(Activity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Expected counter text is the size of the named catalogue list as a decimal string, so a list
     * of 21 items gives "21".
     */
    private String total(String list) {
        return String.valueOf(s.catalogue.list(list).size());
    }

    /** Signs in by device id and opens the home that the sign-in starts, with all three sections synced. */
    private <T extends Activity> T signedInHome() throws Exception {
        // The return type is chosen by the caller, and the cast is unchecked, so the sign-in must
        // really start that home type or the caller fails with a ClassCastException.
        T home = AppRunner.launch(AccountsTest.signInByDevice(0));
        // A series count equal to the catalogue, plus non-empty live and movie dates, shows all
        // three section syncs are done; waiting on only one would race the other two.
        assertTrue(AppRunner.waitFor(() -> text(home, R.id.tv_series_count).equals(total("series"))
                && !settings.getString("date_tv", "").isEmpty() && !settings.getString("date_movies", "").isEmpty()));
        return home;
    }

    @Test
    public void signInShowsTotalsAndSyncDates() throws Exception {
        OneUIActivity home = signedInHome();
        assertEquals(total("live_streams"), text(home, R.id.tv_live_count));
        assertEquals(total("vod_streams"), text(home, R.id.tv_movies_count));
        assertEquals(settings.getString("date_tv", ""), text(home, R.id.tv_date_live));
        assertEquals(settings.getString("date_series", ""), text(home, R.id.tv_date_series));
        // Only the shape of the movie date is checked, since its exact value is whatever time the
        // sync wrote.
        assertTrue(text(home, R.id.tv_date_movies).matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d"));
        // A new ApiClient reads the persisted session, so this shows the login was stored and not
        // only held by the screen.
        assertTrue(new ApiClient(app).isLoggedIn());
    }

    @Test
    public void longPressOnADateResyncsThatSection() throws Exception {
        Intent intent = AccountsTest.signInByDevice(0);
        // Movies were synced long ago; the other sections sync on open.
        settings.edit().putString("date_movies", OLD).commit();
        OneUIActivity home = AppRunner.launch(intent);
        assertEquals(OLD, text(home, R.id.tv_date_movies));
        // With a stored movie date the home does not fetch movies on open, so the counter stays at
        // 0 until the resync.
        assertEquals("0", text(home, R.id.tv_movies_count));

        // The long press only opens a confirmation held in Dialogs.dialog; the resync starts on
        // its yes button.
        home.findViewById(R.id.tv_date_movies).performLongClick();
        Dialogs.dialog.findViewById(R.id.prompt_yes).performClick();
        // Waits for the label to leave OLD, then requires it to match the newly stored date and
        // the full vod total.
        assertTrue(AppRunner.waitFor(() -> !text(home, R.id.tv_date_movies).equals(OLD)));
        assertEquals(settings.getString("date_movies", ""), text(home, R.id.tv_date_movies));
        assertEquals(total("vod_streams"), text(home, R.id.tv_movies_count));
    }

    @Test
    public void logoutSignsOutAndLandsOnTheUsersList() throws Exception {
        OneUIActivity home = signedInHome();
        DBHelper db = new DBHelper(app);
        // A favourite and a saved account are added so the logout can be seen clearing the first
        // and keeping the second.
        db.addStream("fav_live", new GroupItem("World News", "101", "", "1"), 0);
        db.saveLogin(new LoginRequest("", "Dana", "dana", "dana123", s.xtreamUrl, "xui"));

        home.findViewById(R.id.ll_logout).performClick();
        Dialogs.dialog.findViewById(R.id.prompt_yes).performClick();
        Intent users = AppRunner.next(home);
        assertEquals(UsersListActivity.class.getName(), users.getComponent().getClassName());
        // Exactly new task plus clear task, so no screen of the signed-in session stays on the
        // back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, users.getFlags());
        assertTrue(home.isFinishing());
        ApiClient prefs = new ApiClient(app);
        // Logout resets the session: logged out, empty username, login type "none", live date
        // cleared, cached live JSON removed and favourites emptied.
        assertFalse(prefs.isLoggedIn());
        assertEquals("", prefs.getUsername());
        assertEquals("none", prefs.getLoginType());
        assertEquals("", settings.getString("date_tv", ""));
        assertFalse(app.getSharedPreferences("json_streambox", 0).contains("json_live"));
        assertTrue(db.getLiveList("fav_live", false).isEmpty());
        // The saved accounts stay to pick from.
        UsersListActivity list = AppRunner.launch(users);
        assertEquals(1, AccountsTest.rows(list.usersList));

        // With the account gone, the next start asks for a sign-in again.
        Activity splash = AppRunner.launch(new Intent(app, SplashActivity.class));
        assertEquals(SelectPlayerActivity.class.getName(), AppRunner.next(splash).getComponent().getClassName());
    }

    @Test
    public void secondLaunchWithAutologinOpensTheHomeDirectly() throws Exception {
        // Reaching the synced home leaves autologin on, so the next splash skips the picker and
        // opens OneUI with the same account.
        signedInHome();
        Activity splash = AppRunner.launch(new Intent(app, SplashActivity.class));
        Intent next = AppRunner.next(splash);
        assertEquals(OneUIActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("dana", new ApiClient(app).getUsername());
    }

    @Test
    public void eachHomeOpensPerTheUiSetting() throws Exception {
        // Buttons and homes are paired by index: theme button 1 opens MovieUI, 3 opens
        // BlackPanther and 0 opens OneUI.
        settings.edit().putString("login_type", "one_ui").commit();
        int[] buttons = {R.id.btn_theme_1, R.id.btn_theme_3, R.id.btn_theme_0};
        Class<?>[] homes = {MovieUIActivity.class, BlackPantherActivity.class, OneUIActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // Each round launches its own setting page and reads only the intent that page starts.
            Activity setting = AppRunner.launch(new Intent(app, SettingUIActivity.class));
            setting.findViewById(buttons[i]).performClick();
            assertEquals(homes[i].getName(), AppRunner.next(setting).getComponent().getClassName());
        }
        // A theme fixed by the panel keeps the OneUI home whatever the page.
        settings.edit().putInt("is_theme", 2).commit();
        // With is_theme set to 2, button 1, which opened MovieUI above, now opens OneUI.
        Activity setting = AppRunner.launch(new Intent(app, SettingUIActivity.class));
        setting.findViewById(R.id.btn_theme_1).performClick();
        assertEquals(OneUIActivity.class.getName(), AppRunner.next(setting).getComponent().getClassName());
    }

    @Test
    public void movieUiShowsPostersOverABlurredBackgroundAndLogsOut() throws Exception {
        Intent intent = AccountsTest.signInByDevice(0);
        // setClass keeps the device sign-in extras but starts MovieUI in place of the home the
        // sign-in would pick.
        MovieUIActivity home = AppRunner.launch(intent.setClass(app, MovieUIActivity.class));
        ImageView poster = home.findViewById(R.id.iv_poster);
        ImageView background = home.findViewById(R.id.iv_background);
        // Both images must have drawables before the poster is compared; the one shown first is
        // the panel's first poster.
        assertTrue(AppRunner.waitFor(() -> poster.getDrawable() != null && background.getDrawable() != null));
        assertEquals(s.catalogue.panel().getAsJsonArray("posters").get(0).getAsString(), home.currentPoster);
        // Logout is only tried once the movie sync and stored login are in place, so it tears down
        // a complete session.
        assertTrue(AppRunner.waitFor(() -> text(home, R.id.tv_movies_count).equals(total("vod_streams"))
                && new ApiClient(app).isLoggedIn()));

        home.findViewById(R.id.ll_logout).performClick();
        Dialogs.dialog.findViewById(R.id.prompt_yes).performClick();
        assertEquals(UsersListActivity.class.getName(), AppRunner.next(home).getComponent().getClassName());
        assertFalse(new ApiClient(app).isLoggedIn());
    }

    @Test
    public void blackPantherResyncsAndLogsOutThroughItsOwnCallbacks() throws Exception {
        Intent intent = AccountsTest.signInByDevice(0);
        // An old live date gives the long press something to change, as OLD does for movies in the
        // OneUI test.
        settings.edit().putString("date_tv", OLD).commit();
        BlackPantherActivity home = AppRunner.launch(intent.setClass(app, BlackPantherActivity.class));
        // The same long-press resync and logout prompts run here through BlackPanther's own
        // handlers.
        home.findViewById(R.id.tv_date_live).performLongClick();
        Dialogs.dialog.findViewById(R.id.prompt_yes).performClick();
        assertTrue(AppRunner.waitFor(() -> !text(home, R.id.tv_date_live).equals(OLD)
                && text(home, R.id.tv_live_count).equals(total("live_streams")) && new ApiClient(app).isLoggedIn()));

        home.findViewById(R.id.ll_logout).performClick();
        Dialogs.dialog.findViewById(R.id.prompt_yes).performClick();
        assertEquals(UsersListActivity.class.getName(), AppRunner.next(home).getComponent().getClassName());
        // An empty username shows the session was cleared, not only that the users list opened.
        assertEquals("", new ApiClient(app).getUsername());
    }

    @Test
    public void entriesOpenTheOtherScreens() throws Exception {
        // No sign-in here: login_type and is_xui_radio are written directly so the home opens with
        // the radio setting on.
        settings.edit().putString("login_type", "one_ui").putBoolean("is_xui_radio", true).commit();
        OneUIActivity home = AppRunner.launch(new Intent(app, OneUIActivity.class));
        // Entries and screens are paired by index, eleven of each.
        int[] entries = {R.id.ll_live, R.id.ll_movies, R.id.ll_series, R.id.ll_epg, R.id.ll_catch_up,
                R.id.ll_multi_screen, R.id.ll_radio, R.id.ll_downloads, R.id.ll_notifications, R.id.ll_profile,
                R.id.ll_settings};
        Class<?>[] screens = {LiveTvActivity.class, MovieActivity.class, SeriesActivity.class, CategoriesActivity.class,
                CatchUpActivity.class, MultipleScreenActivity.class, RadioActivity.class, DownloadActivity.class,
                NotificationsActivity.class, ProfileActivity.class, SettingActivity.class};
        for (int i = 0; i < entries.length; i++) {
            home.findViewById(entries[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against its own start only; null means the entry started nothing.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertNotNull(started);
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }
}
