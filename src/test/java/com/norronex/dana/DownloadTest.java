/*
 * Robolectric tests of movie downloads. They start one from a movie's details screen, run
 * DownloadService by hand, and then list, play and delete the file. They also stop a download
 * midway, keep a download whose poster is not an image, and hide the download button when the
 * is_download preference is false. Setup starts the local servers and enables downloads. The
 * helpers details, download and service chain sign-in, navigation and the service start, so each
 * test begins from one call.
 */
package com.norronex.dana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import androidx.media3.common.Player;
import app.database.DBHelper;
import app.model.DownloadItem;
import com.norronex.dana.util.Dialogs;
import com.norronex.dana.activity.DetailsMovieActivity;
import com.norronex.dana.activity.DownloadActivity;
import com.norronex.dana.activity.DownloadService;
import com.norronex.dana.activity.MovieActivity;
import com.norronex.dana.activity.PlayerDownloadActivity;
import com.norronex.dana.activity.UI.OneUIActivity;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowToast;
import standin.StandIns;

/** Issue 15: download a movie from its details, stop a download, list, play and delete downloads. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private StandIns s;
    /**
     * Robolectric's application, used for preferences, permissions, services and notifications.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        // The servers start first; the preference write below uses commit, so it is stored before
        // any screen opens.
        s = AppRunner.servers();
        // The panel's settings (read at the splash) allow downloads.
        app.getSharedPreferences("setting_streambox", 0).edit().putBoolean("is_download", true).commit();
    }

    @After
    public void stop() {
        s.stop();
    }

    /** Signs in by device, opens Movies from the home and the first movie's details. */
    private DetailsMovieActivity details() throws Exception {
        // signInByDevice returns the home intent for account row 0, which is launched here.
        Activity home = AppRunner.launch(AccountsTest.signInByDevice(0));
        home.findViewById(R.id.ll_movies).performClick();
        // The started intent is read at once with no wait, so the Movies click must start its
        // activity synchronously.
        MovieActivity movies = AppRunner.launch(shadowOf(home).getNextStartedActivity());
        assertTrue(AppRunner.waitFor(() -> AccountsTest.rows(movies.contentGrid) > 0));
        AccountsTest.click(movies.contentGrid, 0, false);
        DetailsMovieActivity details = AppRunner.launch(AppRunner.next(movies));
        // Waits until the details screen has set downloadItem.
        assertTrue(AppRunner.waitFor(() -> details.downloadItem != null));
        return details;
    }

    /** Runs the DownloadService that the screen started, as the system would. */
    private DownloadService service() {
        // Robolectric does not run started services itself. The test takes the recorded intent,
        // builds the service and calls onStartCommand with start id 1.
        Intent started = shadowOf((android.app.Application) app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        DownloadService service = Robolectric.buildService(DownloadService.class, started).create().get();
        service.onStartCommand(started, 0, 1);
        return service;
    }

    /** Taps download (the user allows the video and notification permissions it asks for). */
    private DownloadService download(DetailsMovieActivity details) {
        // Granted up front, so the tap goes on to the download instead of stopping at a permission
        // request.
        shadowOf((android.app.Application) app).grantPermissions("android.permission.READ_MEDIA_VIDEO",
                "android.permission.POST_NOTIFICATIONS");
        View download = details.findViewById(R.id.ll_download);
        // The button is visible here because setup set is_download to true; the last test shows it
        // gone when false.
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        return service();
    }

    @Test
    public void downloadFromDetailsIsListedPlayedAndDeleted() throws Exception {
        DetailsMovieActivity details = details();
        DownloadService service = download(details);
        // Waits until the service reports finished and its static urls queue is empty.
        assertTrue(AppRunner.waitFor(() -> service.finished && DownloadService.urls.isEmpty()));
        AppRunner.settle();

        // The downloads list is reached from a newly launched home screen.
        Activity home = AppRunner.launch(new Intent(app, OneUIActivity.class));
        home.findViewById(R.id.ll_downloads).performClick();
        DownloadActivity downloads = AppRunner.launch(shadowOf(home).getNextStartedActivity());
        assertEquals(1, AccountsTest.rows(downloads.recyclerView));
        DownloadItem item = downloads.downloads.get(0);
        assertEquals(details.streamName, item.title);
        byte[] served;
        // The file on disk must equal, byte for byte, what the server serves at the item's video
        // URL.
        try (InputStream in = new URL(item.videoUrl).openStream()) {
            served = in.readAllBytes();
        }
        assertTrue(Arrays.equals(served, Files.readAllBytes(new File(item.filePath).toPath())));
        // The same movie's details now refuse a second download.
        DetailsMovieActivity again = AppRunner.launch(details.getIntent());
        assertTrue(AppRunner.waitFor(() -> again.downloadItem != null));
        again.findViewById(R.id.ll_download).performClick();
        assertEquals(app.getString(R.string.item_download), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf((android.app.Application) app).getNextStartedService());

        // item_row inside row 0 is the tile that takes both the tap and the long press.
        View tile = AccountsTest.row(downloads.recyclerView, 0).findViewById(R.id.item_row);
        tile.performClick();
        Intent play = AppRunner.next(downloads);
        assertEquals(PlayerDownloadActivity.class.getName(), play.getComponent().getClassName());
        // The player gets the local file path as channel_url, and that same path becomes the media
        // item's URI.
        assertEquals(item.filePath, play.getStringExtra("channel_url"));
        PlayerDownloadActivity player = AppRunner.launch(play);
        assertEquals(item.filePath, player.player.getCurrentMediaItem().localConfiguration.uri.toString());
        // The half second of sound plays from the file to its end.
        assertTrue(AppRunner.waitFor(() -> player.player.getPlaybackState() == Player.STATE_ENDED));
        // Played to the end with no player error and the spinner hidden.
        assertEquals(null, player.player.getPlayerError());
        assertEquals(View.GONE, player.progressBar.getVisibility());

        // A long press plus confirmation deletes the video file, its icon file and the database
        // row; the list then shows its empty layout.
        tile.performLongClick();
        Dialogs.dialog.findViewById(R.id.prompt_yes).performClick();
        assertEquals(View.VISIBLE, downloads.emptyLayout.getVisibility());
        assertTrue(!new File(item.filePath).exists() && !new File(item.streamIcon).exists());
        assertTrue(new DBHelper(app).getDownloads().isEmpty());
    }

    @Test
    public void stopEndsADownloadInProgressAndKeepsNothing() throws Exception {
        DetailsMovieActivity details = details();
        // Over a slow network the movie takes seconds to arrive.
        StandIns.rate = 1000;
        DownloadService service = download(details);
        // Waits until the progress bar shows and has moved past 0, so the stop below hits a
        // download in progress.
        assertTrue(AppRunner.waitFor(() -> details.downloadProgress.getVisibility() == View.VISIBLE
                && details.downloadProgress.getProgress() > 0));
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The first notification is titled with the movie's name.
        assertEquals(details.streamName, shadowOf(notifications).getAllNotifications().get(0).extras
                .getString(Notification.EXTRA_TITLE));

        // The stop tap starts DownloadService again with ACTION_STOP, which the test delivers by
        // hand with start id 2.
        details.findViewById(R.id.btn_stop_download).performClick();
        Intent stop = shadowOf((android.app.Application) app).getNextStartedService();
        assertEquals(DownloadService.ACTION_STOP, stop.getAction());
        service.onStartCommand(stop, 0, 2);
        // After the stop, the service is finished, its downloadList is empty and the progress bar
        // is hidden.
        assertTrue(AppRunner.waitFor(() -> service.finished && DownloadService.downloadList.isEmpty()
                && details.downloadProgress.getVisibility() == View.GONE));
        AppRunner.settle();
        // Nothing is left in the temp folder of the external files directory; listFiles returns
        // null when the folder does not exist, which counts as 0.
        File[] files = new File(app.getExternalFilesDir(""), "temp").listFiles();
        assertEquals(0, files == null ? 0 : files.length);
        assertTrue(new DBHelper(app).getDownloads().isEmpty());
        // Every notification is gone.
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void aPosterThatIsNoImageStillKeepsTheMovie() throws Exception {
        // As on a device, data that is no image decodes to nothing.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        AppRunner.launch(AccountsTest.signInByDevice(0));
        // Waits for the login before opening the details screen directly with its extras.
        assertTrue(AppRunner.waitFor(() -> new app.session.ApiClient(app).isLoggedIn()));
        // The stream_icon points at get.php, which serves no image data, so the poster cannot be
        // decoded.
        DetailsMovieActivity details = AppRunner.launch(new Intent(app, DetailsMovieActivity.class)
                .putExtra("stream_id", "501").putExtra("stream_name", "The Long Run")
                .putExtra("stream_icon", s.xtreamUrl + "/get.php?username=dana&password=dana123"));
        assertTrue(AppRunner.waitFor(() -> details.downloadItem != null));
        download(details);
        assertTrue(AppRunner.waitFor(() -> new DBHelper(app).getDownloads().size() == 1));
        // The download is still saved; its streamIcon is the text "null" rather than a file path.
        assertEquals("null", new DBHelper(app).getDownloads().get(0).streamIcon);
    }

    @Test
    public void noDownloadWhenThePanelDisallowsIt() throws Exception {
        // Overrides the setup value with false before the details open, so the download button
        // must be gone.
        app.getSharedPreferences("setting_streambox", 0).edit().putBoolean("is_download", false).commit();
        assertEquals(View.GONE, details().findViewById(R.id.ll_download).getVisibility());
    }
}
