/*
 * Robolectric tests that drive the add-playlist form by URL and by picked file, then check what is
 * stored and which screen opens next. Each test gets its own StandIns from AppRunner.servers() and
 * stops it afterwards. addByUrl fills the form in URL mode and returns the intent the form starts,
 * and section builds on it to open the playlist home and then its live or movie screen. Results
 * are read back from the "json_streambox" and "setting_streambox" preferences, the DBHelper users
 * table, the static AppConfig playlist and intents caught by AppRunner.next.
 */
package com.norronex.dana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.config.AppConfig;
import app.database.DBHelper;
import app.model.GroupItem;
import app.models.LoginRequest;
import app.session.ApiClient;
import com.norronex.dana.activity.AddPlaylistActivity;
import com.norronex.dana.activity.PlayerLiveActivity;
import com.norronex.dana.activity.PlayerSingleURLActivity;
import com.norronex.dana.activity.PlaylistLiveTvActivity;
import com.norronex.dana.activity.PlaylistMovieActivity;
import com.norronex.dana.activity.UI.PlaylistActivity;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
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

/** Issue 12: an M3U playlist added by URL or file, its home, live and movie lists. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistTest {
    /**
     * Replaced before each test by start and stopped by stop, so no test sees another's StandIns.
     */
    private StandIns s;
    /**
     * The Robolectric application, used for preferences, the database, the cache directory and the
     * launcher intent lookup.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        s = AppRunner.servers();
    }

    @After
    public void stop() {
        // Runs after every test, including failing ones, because it is an @After method.
        s.stop();
    }

    /**
     * Launches the package's launcher intent like a cold start, used to check where the app routes
     * once a playlist is stored.
     */
    private Activity splash() throws Exception {
        return AppRunner.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private String playlistUrl() {
        // The exact string is later compared with the stored user's url, so the query here and the
        // expected value cannot drift apart.
        return s.xtreamUrl + "/get.php?username=dana&password=dana123&type=m3u_plus&output=ts";
    }

    private Intent addByUrl(String name) throws Exception {
        // Selector index 2 opens AddPlaylistActivity, the type the result is assigned to.
        AddPlaylistActivity a = AppRunner.fromSelectPlayer(2);
        a.nameField.setText(name);
        // URL mode must be chosen before submitting, because the form starts in file mode and then
        // asks for a file, as emptyFieldsAndARefusedPlaylistAreNotStored shows.
        a.findViewById(R.id.radio_url).performClick();
        a.urlField.setText(playlistUrl());
        a.findViewById(R.id.btn_submit).performClick();
        // Returns the next intent the form started, so callers can either check its target or
        // launch it.
        return AppRunner.next(a);
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        // Compares only the target class name, so an intent's extras are never checked here.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** The stored playlist's home, and the screen its entry (0 live, 1 movies) opens. */
    private <T extends Activity> T section(int id) throws Exception {
        // Every call goes through addByUrl, so every section call stores another playlist named
        // Films before opening its home.
        Activity home = AppRunner.launch(addByUrl("Films"));
        home.findViewById(id).performClick();
        // The launched screen is returned as whatever type T the caller assigns it to, with no
        // check that the clicked entry opened that type.
        return AppRunner.launch(AppRunner.next(home));
    }

    @Test
    public void addByUrlStoresThePlaylistAndALaterLaunchOpensItsHome() throws Exception {
        assertOpens(PlaylistActivity.class, addByUrl("Films"));
        // The stored login type switches the app to playlist mode.
        assertEquals("playlist", new ApiClient(app).getLoginType());
        // A channel name in the cached JSON shows the playlist's contents were fetched and stored,
        // not only its URL.
        assertTrue(app.getSharedPreferences("json_streambox", 0).getString("json_playlist", "").contains("World News"));
        // Index 0 is the user just added, since this test stores only one.
        LoginRequest user = (LoginRequest) new DBHelper(app).getUsers().get(0);
        assertEquals(List.of("Films", playlistUrl(), "playlist"), List.of(user.name, user.url, user.type));
        // After adding a playlist, a fresh launch goes straight past the splash to the playlist
        // home.
        assertOpens(PlaylistActivity.class, AppRunner.next(splash()));
    }

    private static Uri save(File file, InputStream in) throws Exception {
        // The try-with-resources closes the source stream even when the copy throws.
        try (in) {
            // Files.copy without options throws if the target file already exists.
            Files.copy(in, file.toPath());
        }
        return Uri.fromFile(file);
    }

    @Test
    public void addByFilePicksAnM3uFileAndRefusesOtherFiles() throws Exception {
        // The media-reading permission is granted before the pick button is pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        AddPlaylistActivity a = AppRunner.fromSelectPlayer(2);
        a.nameField.setText("Family");
        a.findViewById(R.id.btn_pick).performClick();
        // The chooser comes from the for-result record, and the following getNextStartedActivity
        // drops the same start from the plain queue so a later AppRunner.next(a) returns the
        // submit's intent rather than the chooser.
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).getNextStartedActivity();
        // The chooser wraps a GET_CONTENT intent in EXTRA_INTENT, and that inner action is what
        // gets checked.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        Uri text = save(new File(app.getCacheDir(), "notes.txt"), new ByteArrayInputStream("hello".getBytes()));
        // A .txt file is returned as the pick result, and the form must refuse it.
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(text));
        // Lets the refusal toast be posted before it is read.
        AppRunner.settle();
        assertEquals(a.getString(R.string.error_select_file), ShadowToast.getTextOfLatestToast());
        // After the refusal the selected URI stays an empty string.
        assertEquals("", a.selectedFileUri);

        // Real playlist content for a second account is downloaded into family.m3u, so "City News"
        // in the stored JSON later shows that the file was parsed.
        Uri m3u = save(new File(app.getCacheDir(), "family.m3u"),
                new URL(s.xtreamUrl + "/get.php?username=family&password=family456&type=m3u_plus").openStream());
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(m3u));
        // The label shows the picked file's name.
        assertEquals("family.m3u", ((TextView) a.findViewById(R.id.file_name)).getText().toString());
        a.findViewById(R.id.btn_submit).performClick();
        assertOpens(PlaylistActivity.class, AppRunner.next(a));
        assertTrue(app.getSharedPreferences("json_streambox", 0).getString("json_playlist", "").contains("City News"));
    }

    @Test
    public void emptyFieldsAndARefusedPlaylistAreNotStored() throws Exception {
        AddPlaylistActivity a = AppRunner.fromSelectPlayer(2);
        String required = a.getString(R.string.error_field_required);
        // With nothing filled in and file mode still selected, submit shows the select-file toast
        // and also flags the empty name field.
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals(a.getString(R.string.error_select_file), ShadowToast.getTextOfLatestToast());
        assertEquals(required, a.nameField.getError().toString());
        a.nameField.setText("Films");
        a.findViewById(R.id.radio_url).performClick();
        // URL mode with an empty URL sets the required error on the URL field instead.
        a.findViewById(R.id.btn_submit).performClick();
        assertEquals(required, a.urlField.getError().toString());
        AppRunner.settle();
        // Neither invalid submit started any screen.
        assertNull(shadowOf(a).getNextStartedActivity());
        // A playlist the server refuses holds no entries: the form comes back with the message.
        a.urlField.setText(playlistUrl().replace("dana123", "wrong"));
        a.findViewById(R.id.btn_submit).performClick();
        // The fetch ends after the click returns, so the toast is polled for until it appears.
        assertTrue(AppRunner.waitFor(() -> a.getString(R.string.error_data_not_found).equals(ShadowToast.getTextOfLatestToast())));
        // The form's contents are visible again after the refusal.
        assertEquals(View.VISIBLE, a.findViewById(R.id.home_contents).getVisibility());
        assertNull(shadowOf(a).getNextStartedActivity());
        // No login type was written, so the getter falls back to the default "none".
        assertEquals("none", app.getSharedPreferences("setting_streambox", 0).getString("login_type", "none"));
    }

    @Test
    public void liveGroupsListTheirChannelsAndATapPlaysIt() throws Exception {
        PlaylistLiveTvActivity live = section(R.id.btn_playlist_live);
        // One group per live category of the catalogue, the first one's channels shown.
        int groups = s.catalogue.list("live_categories").size();
        assertTrue(AppRunner.waitFor(() -> AccountsTest.rows(live.categoryRecycler) == groups));
        // The first group opens by itself, showing two channels.
        assertTrue(AppRunner.waitFor(() -> AccountsTest.rows(live.contentRecycler) == 2));
        // Tapping the second group's title replaces the list with that group's channels, Football
        // One first.
        AccountsTest.row(live.categoryRecycler, 1).findViewById(R.id.labelTitle).performClick();
        assertTrue(AppRunner.waitFor(() -> AccountsTest.rows(live.contentRecycler) == 2
                && ((GroupItem) live.items.get(0)).name.equals("Football One")));
        // Row 1 of the second group is Tennis Live.
        AccountsTest.click(live.contentRecycler, 1, false);
        assertOpens(PlayerLiveActivity.class, AppRunner.next(live));
        // The player reads its list and position from static AppConfig fields set before it
        // starts; here position 1 points at Tennis Live.
        GroupItem playing = (GroupItem) AppConfig.playlist.get(AppConfig.playPosition);
        assertEquals("Tennis Live", playing.name);
        // For a playlist entry, streamId holds the entry's full stream URL from the M3U rather
        // than a bare id.
        assertEquals(s.xtreamUrl + "/live/dana/dana123/202.ts", playing.streamId);
    }

    @Test
    public void liveGroupsSortPageAndFilter() throws Exception {
        PlaylistLiveTvActivity live = section(R.id.btn_playlist_live);
        assertTrue(AppRunner.waitFor(() -> AccountsTest.rows(live.contentRecycler) == 2));
        live.findViewById(R.id.btn_sort).performClick();
        Dialog order = ShadowDialog.getLatestDialog();
        // The reversed order is saved, so after it the two-channel first group starts with City
        // News.
        order.findViewById(R.id.order_reversed).performClick();
        order.findViewById(R.id.order_save).performClick();
        assertTrue(AppRunner.waitFor(() -> live.items.size() == 2 && ((GroupItem) live.items.get(0)).name.equals("City News")));
        // Music holds 16 channels: pages of ten; the grid shows the whole first page, so it asks for
        // the next one, and the empty third page ends the group.
        AccountsTest.row(live.categoryRecycler, 3).findViewById(R.id.labelTitle).performClick();
        AppRunner.settle();
        // Comparing with Boolean.TRUE lets a null isOver count as not finished.
        assertTrue(AppRunner.waitFor(() -> Boolean.TRUE.equals(live.isOver)));
        // Sixteen Music channels come as 10 + 6, and the page counter stands at 3 after the empty
        // third page; because the reversed order still applies, item 15 is Music 01.
        assertEquals(List.of(16, 3, "Music 01"), List.of(live.items.size(), live.page, ((GroupItem) live.items.get(15)).name));
        ((EditText) live.findViewById(R.id.searchInputEditText)).setText("spo");
        assertTrue(AppRunner.waitFor(() -> AccountsTest.rows(live.categoryRecycler) == 1));
        assertEquals("Sports", ((TextView) AccountsTest.row(live.categoryRecycler, 0).findViewById(R.id.labelTitle)).getText().toString());
    }

    @Test
    public void movieGroupsListTheirMoviesAndATapPlaysIt() throws Exception {
        PlaylistMovieActivity movies = section(R.id.btn_playlist_movies);
        // The first movie group opens with two movies.
        assertTrue(AppRunner.waitFor(() -> AccountsTest.rows(movies.contentRecycler) == 2));
        // Row 1 is Fast Lane, which plays directly without a details screen.
        AccountsTest.click(movies.contentRecycler, 1, false);
        Intent play = AppRunner.next(movies);
        assertOpens(PlayerSingleURLActivity.class, play);
        assertEquals("Fast Lane", play.getStringExtra("channel_title"));
        // The player gets the entry's full URL from the M3U, keeping its .mkv extension.
        assertEquals(s.xtreamUrl + "/movie/dana/dana123/502.mkv", play.getStringExtra("channel_url"));
    }
}
