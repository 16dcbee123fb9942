/*
 * Robolectric tests of account handling against local servers started before each test and stopped
 * after it. They cover signing in by device id, switching between logins saved with DBHelper,
 * deleting one by long press, and opening a playlist file handed in through ACTION_VIEW. Each test
 * launches screens through AppRunner, waits for lists to fill, and taps rows. It then checks the
 * intent started next and what ApiClient and the shared preferences hold. The static helpers
 * signInByDevice, rows, row and click are also used by DownloadTest.
 */
package com.norronex.dana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.database.DBHelper;
import app.models.LoginRequest;
import app.session.ApiClient;
import com.norronex.dana.util.Dialogs;
import com.norronex.dana.activity.GetActivity;
import com.norronex.dana.activity.SelectPlayerActivity;
import com.norronex.dana.activity.SignInDeviceActivity;
import com.norronex.dana.activity.UI.OneUIActivity;
import com.norronex.dana.activity.UI.PlaylistActivity;
import com.norronex.dana.activity.UsersListActivity;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import standin.StandIns;

/** Issue 7: sign-in by device id, the saved accounts, and a playlist login handed in by another app. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    /** The device id the stand-in panel binds its two accounts to. */
    static final String DEVICE = "a1b2c3d4e5f60718";

    /**
     * Set in start() before each test and stopped in stop() after it.
     */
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

    /** Signs in by device id with the bound account at row; returns the home's intent. */
    static Intent signInByDevice(int row) throws Exception {
        // The device id goes into the secure settings first, so the sign-in screen looks up the id
        // bound to two accounts.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        SignInDeviceActivity screen = AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), SignInDeviceActivity.class));
        // The list loads in the background. waitFor runs the looper until both rows exist, and the
        // assertion fails if its wait runs out first.
        assertTrue(AppRunner.waitFor(() -> rows(screen.deviceList) == 2));
        click(screen.deviceList, row, false);
        // Returns the intent the screen starts next, or null if none came within the wait.
        return AppRunner.next(screen);
    }

    static int rows(RecyclerView list) {
        // A list with no adapter yet counts as empty rather than throwing.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static View row(RecyclerView list, int position) {
        // Measures and lays the list out at 900 by 900 pixels so the RecyclerView binds its view
        // holders; without a layout, findViewHolderForAdapterPosition finds none.
        list.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 900, 900);
        // A position that did not fit in the laid-out area has no holder, so this throws a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A tap (or long press) on the row's clickable part. */
    static void click(RecyclerView list, int position, boolean longPress) {
        View item = row(list, position);
        // If the row view itself is not clickable, its first child is taken as the clickable part;
        // that cast assumes the row is a ViewGroup.
        View target = item.isClickable() ? item : ((android.view.ViewGroup) item).getChildAt(0);
        if (longPress) {
            target.performLongClick();
        } else {
            target.performClick();
        }
    }

    private static String label(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tv_device_label)).getText().toString();
    }

    @Test
    public void deviceWithTwoAccountsPicksOneAndOpensHome() throws Exception {
        // Picking row 1 must store that account as the current user, with login type stream.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
        SignInDeviceActivity screen = AppRunner.launch(new Intent(app, SignInDeviceActivity.class));
        assertTrue(AppRunner.waitFor(() -> rows(screen.deviceList) == 2));
        assertTrue(label(screen.deviceList, 0).contains("dana"));
        assertTrue(label(screen.deviceList, 1).contains("family"));

        click(screen.deviceList, 1, false);
        Intent home = AppRunner.next(screen);
        assertEquals(OneUIActivity.class.getName(), home.getComponent().getClassName());
        ApiClient prefs = new ApiClient(app);
        assertEquals("family", prefs.getUsername());
        assertEquals("stream", prefs.getLoginType());
    }

    @Test
    public void deviceWithNoAccountsShowsTheMessage() throws Exception {
        // An id with no bound accounts: the screen shows its empty view, toasts the not-found
        // message, lists nothing and hides the progress bar.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0000000000000000");
        SignInDeviceActivity screen = AppRunner.launch(new Intent(app, SignInDeviceActivity.class));
        assertTrue(AppRunner.waitFor(() -> screen.emptyContainer.getVisibility() == View.VISIBLE));
        assertEquals(app.getString(R.string.error_data_not_found), ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(screen.deviceList));
        assertEquals(View.GONE, screen.progressBar.getVisibility());
    }

    private void saveAccounts() {
        DBHelper db = new DBHelper(app);
        // Three logins on one server are saved: two accounts with login types xui and stream, and
        // a playlist whose URL asks get.php for m3u_plus output.
        db.saveLogin(new LoginRequest("", "Dana", "dana", "dana123", s.xtreamUrl, "xui"));
        db.saveLogin(new LoginRequest("", "Family", "family", "family456", s.xtreamUrl, "stream"));
        db.saveLogin(new LoginRequest("", "Films", "Films", "", s.xtreamUrl
                + "/get.php?username=dana&password=dana123&type=m3u_plus&output=ts", "playlist"));
    }

    private UsersListActivity users() throws Exception {
        // The from extra is an empty string. The screen is returned only after at least one saved
        // row shows.
        UsersListActivity screen = AppRunner.launch(new Intent(app, UsersListActivity.class).putExtra("from", ""));
        assertTrue(AppRunner.waitFor(() -> rows(screen.usersList) > 0));
        return screen;
    }

    @Test
    public void tapOnSavedAccountSwitchesToIt() throws Exception {
        saveAccounts();
        UsersListActivity screen = users();
        // Each saved login is one row.
        assertEquals(3, rows(screen.usersList));
        click(screen.usersList, 0, false);
        assertEquals(OneUIActivity.class.getName(), AppRunner.next(screen).getComponent().getClassName());
        ApiClient prefs = new ApiClient(app);
        assertEquals("dana", prefs.getUsername());
        // Row 0 was saved with type xui, yet after switching the stored login type reads one_ui.
        assertEquals("one_ui", prefs.getLoginType());

        // The list is opened again, since the previous tap left for the home screen.
        screen = users();
        click(screen.usersList, 1, false);
        assertEquals(OneUIActivity.class.getName(), AppRunner.next(screen).getComponent().getClassName());
        assertEquals("family", prefs.getUsername());
        assertEquals("stream", prefs.getLoginType());
    }

    @Test
    public void tapOnSavedPlaylistReloadsItAndOpensPlaylistHome() throws Exception {
        saveAccounts();
        UsersListActivity screen = users();
        // Row 2 is the playlist. Tapping it reloads it from its URL and opens the playlist home.
        // The parsed playlist is stored as json_playlist in json_streambox, and that value must
        // contain an expected entry.
        click(screen.usersList, 2, false);
        assertEquals(PlaylistActivity.class.getName(), AppRunner.next(screen).getComponent().getClassName());
        assertEquals("playlist", new ApiClient(app).getLoginType());
        assertTrue(app.getSharedPreferences("json_streambox", 0).getString("json_playlist", "").contains("World News"));
    }

    @Test
    public void longPressDeletesSavedAccountAndAddGoesToSignInChoice() throws Exception {
        saveAccounts();
        UsersListActivity screen = users();
        // A long press on row 0 opens the confirm dialog. Its yes button removes that login from
        // both the list and the database, so the former row 1 comes first.
        click(screen.usersList, 0, true);
        Dialogs.dialog.findViewById(R.id.prompt_yes).performClick();
        // Lets the deletion and the list refresh finish on the looper.
        AppRunner.settle();
        assertEquals(2, rows(screen.usersList));
        assertEquals(2, new DBHelper(app).getUsers().size());
        assertEquals("family", ((LoginRequest) new DBHelper(app).getUsers().get(0)).username);

        // The add button leads to the player selection screen.
        screen.findViewById(R.id.btn_add_account).performClick();
        assertEquals(SelectPlayerActivity.class.getName(), AppRunner.next(screen).getComponent().getClassName());
    }

    @Test
    public void handedInPlaylistSignsOutTheAccountAndOpensPlaylistHome() throws Exception {
        // A device sign-in with row 0, then marked logged in, so the hand-in below has an active
        // account to sign out.
        signInByDevice(0);
        ApiClient prefs = new ApiClient(app);
        prefs.markLogged();
        // A file manager hands in a playlist file that was saved from the server.
        File file = new File(app.getCacheDir(), "family.m3u");
        // Files.copy without options throws if the target already exists.
        try (InputStream in = new URL(s.xtreamUrl + "/get.php?username=family&password=family456&type=m3u_plus").openStream()) {
            Files.copy(in, file.toPath());
        }
        Uri playlist = Uri.fromFile(file);
        // GetActivity receives the file URI in an ACTION_VIEW intent, as another app would send
        // it.
        Activity screen = AppRunner.launch(new Intent(Intent.ACTION_VIEW, playlist).setClass(app, GetActivity.class));
        Intent home = AppRunner.next(screen);
        assertEquals(PlaylistActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("playlist", prefs.getLoginType());
        // The hand-in signs the account out: not logged in, empty username, and login type
        // playlist.
        assertFalse(prefs.isLoggedIn());
        assertEquals("", prefs.getUsername());
        assertTrue(app.getSharedPreferences("json_streambox", 0).getString("json_playlist", "").contains("City News"));
        // The handed-in file's name becomes the current user.
        assertEquals("family.m3u", prefs.getCurrentUser());
        // The manifest lets other apps hand such a link in.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(playlist, "audio/x-mpegurl");
        // resolveActivity returns null when nothing matches the audio/x-mpegurl view intent, and
        // reading activityInfo then throws.
        assertEquals(GetActivity.class.getName(),
                app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
    }
}
