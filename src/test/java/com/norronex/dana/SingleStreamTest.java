/*
 * Robolectric tests of the single-stream kind: the add screen saves a title and URL to the
 * database, the list shows the saved streams, and the player plays one. Player kind 4 leads to the
 * add screen. save() fills it, taps save and returns the intent that the screen started, which the
 * caller launches to reach the list. stream(id) builds a URL on the test servers, and id 999 has
 * no stream there, which the retry test relies on.
 */
package com.norronex.dana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;
import app.database.DBHelper;
import app.model.SingleStream;
import com.norronex.dana.util.Dialogs;
import com.norronex.dana.activity.AddSingleURLActivity;
import com.norronex.dana.activity.PlayerSingleURLActivity;
import com.norronex.dana.activity.UI.SingleStreamActivity;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import standin.StandIns;

/** Issue 13: single stream URLs saved, listed, played and deleted. */
@RunWith(RobolectricTestRunner.class)
public class SingleStreamTest {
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

    /**
     * Launches through the launcher intent, as a fresh start of the app would.
     */
    private Activity splash() throws Exception {
        return AppRunner.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * Returns the next started intent so the caller can launch the list that the save led to.
     */
    private static Intent save(AddSingleURLActivity a, String title, String url) throws Exception {
        a.nameField.setText(title);
        a.urlField.setText(url);
        a.findViewById(R.id.btn_save).performClick();
        return AppRunner.next(a);
    }

    /**
     * Uses the same /live/<username>/<password>/<id>.ts path form that the live player uses.
     */
    private String stream(int id) {
        return s.xtreamUrl + "/live/dana/dana123/" + id + ".ts";
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) AccountsTest.row(list, row).findViewById(R.id.infoTitle)).getText().toString();
    }

    @Test
    public void savedUrlsAreListedAndALaterLaunchOpensTheList() throws Exception {
        SingleStreamActivity home = AppRunner.launch(save(AppRunner.fromSelectPlayer(4), "World", stream(101)));
        assertEquals(1, AccountsTest.rows(home.recyclerView));
        home.findViewById(R.id.btn_add_stream).performClick();
        // The add button opens the add screen again. The second stream is listed at index 1, after
        // the first.
        home = AppRunner.launch(save(AppRunner.launch(AppRunner.next(home)), "City", stream(102)));
        assertEquals(2, AccountsTest.rows(home.recyclerView));
        assertEquals("City", title(home.recyclerView, 1));
        // Saving stores login_type "single_stream", which makes a later launch open the list
        // directly.
        assertEquals("single_stream", app.getSharedPreferences("setting_streambox", 0).getString("login_type", ""));
        assertEquals(SingleStreamActivity.class.getName(), AppRunner.next(splash()).getComponent().getClassName());
    }

    @Test
    public void emptyFieldsAreRefusedAndCancelGoesBackToTheList() throws Exception {
        AddSingleURLActivity a = AppRunner.fromSelectPlayer(4);
        // Both fields empty: both get the required error. With only the name filled, the name
        // error clears, the URL error stays, nothing is started and the database stays empty.
        a.findViewById(R.id.btn_save).performClick();
        String required = a.getString(R.string.error_field_required);
        assertEquals(required, a.nameField.getError().toString());
        assertEquals(required, a.urlField.getError().toString());
        a.nameField.setText("World");
        a.findViewById(R.id.btn_save).performClick();
        assertNull(a.nameField.getError());
        assertEquals(required, a.urlField.getError().toString());
        AppRunner.settle();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(new DBHelper(app).getSingleStreams().isEmpty());
        // Cancel goes back to the list and finishes the add screen.
        a.findViewById(R.id.btn_cancel).performClick();
        assertEquals(SingleStreamActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void tapPlaysAStreamAndLongPressDeletesOne() throws Exception {
        DBHelper db = new DBHelper(app);
        // Rows are written straight to the database, so the list is built without going through
        // the add screen.
        db.addSingleStream(new SingleStream("", "World", stream(101)));
        db.addSingleStream(new SingleStream("", "City", stream(102)));
        SingleStreamActivity home = AppRunner.launch(new Intent(app, SingleStreamActivity.class));
        // A tap on row 1 starts the player with that stream's title and URL as extras.
        AccountsTest.click(home.recyclerView, 1, false);
        Intent play = AppRunner.next(home);
        assertEquals(PlayerSingleURLActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(List.of("City", stream(102)), List.of(play.getStringExtra("channel_title"), play.getStringExtra("channel_url")));

        // A long press on row 0 ("World") asks for confirmation through Dialogs.dialog. settle()
        // lets the removal reach the list, so "City" is left. Deleting it too leaves the list
        // empty, which shows the empty view.
        AccountsTest.click(home.recyclerView, 0, true);
        Dialogs.dialog.findViewById(R.id.prompt_yes).performClick();
        AppRunner.settle();
        assertEquals(1, AccountsTest.rows(home.recyclerView));
        assertEquals("City", ((SingleStream) new DBHelper(app).getSingleStreams().get(0)).title);
        AccountsTest.click(home.recyclerView, 0, true);
        Dialogs.dialog.findViewById(R.id.prompt_yes).performClick();
        assertEquals(View.VISIBLE, home.emptyContainer.getVisibility());
    }

    @Test
    public void playerPlaysTheUrlResizesAndRetriesOnError() throws Exception {
        Intent intent = new Intent(app, PlayerSingleURLActivity.class).putExtra("channel_title", "World")
                .putExtra("channel_url", stream(101));
        PlayerSingleURLActivity player = AppRunner.launch(intent);
        // Half a second of sound: it plays through to its end without an error.
        assertTrue(AppRunner.waitFor(() -> player.player.getPlaybackState() == Player.STATE_ENDED));
        assertNull(player.player.getPlayerError());
        assertEquals(stream(101), player.player.getCurrentMediaItem().localConfiguration.uri.toString());
        // Each tap steps the media3 resize mode: 3 is RESIZE_MODE_FILL, 4 is RESIZE_MODE_ZOOM, and
        // 0 is RESIZE_MODE_FIT.
        player.resizeButton.performClick();
        assertEquals(3, player.playerView.getResizeMode());
        player.resizeButton.performClick();
        assertEquals(4, player.playerView.getResizeMode());
        player.resizeButton.performClick();
        assertEquals(0, player.playerView.getResizeMode());

        // Stream 999 fails each time. The toast counts the tries up to 5/5, and then the player
        // reports "Failed : ". After giving up, retryCount reads 1 again and the progress bar is
        // hidden.
        PlayerSingleURLActivity broken = AppRunner.launch(new Intent(intent).putExtra("channel_url", stream(999)));
        // A missing stream is tried again up to five times, then the player gives up.
        assertTrue(AppRunner.waitFor(() -> broken.retryCount == 5));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Playback error - 5/5"));
        assertTrue(AppRunner.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("Failed : ")));
        assertEquals(1, broken.retryCount);
        assertEquals(View.GONE, broken.progressBar.getVisibility());
        // The back button finishes the player.
        broken.findViewById(R.id.btn_back).performClick();
        assertTrue(broken.isFinishing());
    }

    @Test
    public void leavingWhileTheStreamBuffersPausesIt() throws Exception {
        // Over a slow network the stream is still buffering when the user leaves.
        StandIns.rate = 1000;
        // setup() runs create, start and resume, so the player is loading over the slowed network
        // when the controller and player are passed to leaveWhileBuffering.
        ActivityController<PlayerSingleURLActivity> player = Robolectric.buildActivity(PlayerSingleURLActivity.class,
                new Intent(app, PlayerSingleURLActivity.class).putExtra("channel_title", "World")
                        .putExtra("channel_url", stream(101))).setup();
        AppRunner.leaveWhileBuffering(player, player.get().player);
    }
}
