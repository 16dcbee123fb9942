/*
 * Tests of the multi-screen activity, reached from the home's entry, from the live player's multi
 * button and from a playlist account's home. A slot is filled by tapping its empty view, which
 * starts a picker for a result. Robolectric does not run that round trip, so fill() launches the
 * picker, taps a row and hands the picker's result back to the multi-screen through its shadow.
 * The layout picker is read through the static Dialogs.dialog field, and the chosen default layout
 * is stored by the multi-screen setting screen and read on the next opening. liveSynced is also
 * used by NotificationsTest as its wait for the home's live sync.
 */
package com.norronex.dana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.media3.exoplayer.ExoPlayer;
import com.norronex.dana.util.Dialogs;
import androidx.recyclerview.widget.RecyclerView;
import app.database.DBHelper;
import app.models.LoginRequest;
import com.norronex.dana.activity.FilterActivity;
import com.norronex.dana.activity.FilterPlaylistActivity;
import com.norronex.dana.activity.LiveTvActivity;
import com.norronex.dana.activity.MultipleScreenActivity;
import com.norronex.dana.activity.SettingActivity;
import com.norronex.dana.activity.SettingMultiScreenActivity;
import com.norronex.dana.activity.UsersListActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import standin.StandIns;

/** Issue 14: the multi-screen from the home, its channel picker and its layout setting. */
@RunWith(RobolectricTestRunner.class)
public class MultiScreenTest {
    /**
     * Servers for the current test only, started in start() and stopped in stop().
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

    /** True once the home has stored the live channels that the pickers list. */
    static boolean liveSynced() {
        // The home writes "date_tv" once its live sync is done; before that the pickers would have
        // no channels to list.
        return !RuntimeEnvironment.getApplication().getSharedPreferences("setting_streambox", 0).getString("date_tv", "").isEmpty();
    }

    /** Signs in by device and opens the home's multi-screen entry. */
    private MultipleScreenActivity openFromHome() throws Exception {
        Activity home = AppRunner.launch(AccountsTest.signInByDevice(0));
        assertTrue(AppRunner.waitFor(MultiScreenTest::liveSynced));
        home.findViewById(R.id.ll_multi_screen).performClick();
        return AppRunner.launch(AppRunner.next(home));
    }

    private static String url(ExoPlayer player) {
        // Reads the URI of the player's current item. A player with no item would fail here, so
        // the tests call it only for filled slots.
        return player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    /** Taps a slot's empty view, picks the channel at row of the picker screen, hands back its result. */
    private void fill(MultipleScreenActivity multi, int emptyView, int row, Class<?> picker) throws Exception {
        multi.findViewById(emptyView).performClick();
        // The empty view starts its picker for a result; this takes that request, and the next
        // line checks it targets the expected picker class.
        ShadowActivity.IntentForResult pick = shadowOf(multi).getNextStartedActivityForResult();
        assertEquals(picker.getName(), pick.intent.getComponent().getClassName());
        Activity filter = AppRunner.launch(pick.intent);
        // The two picker classes keep their lists in fields with different names, so the list is
        // chosen by the picker's class.
        RecyclerView list = filter instanceof FilterActivity ? ((FilterActivity) filter).streamList
                : ((FilterPlaylistActivity) filter).rvItems;
        // Waits for more than row rows so the tapped index exists.
        assertTrue(AppRunner.waitFor(() -> AccountsTest.rows(list) > row));
        AccountsTest.click(list, row, false);
        // A tap on a row sets the picker's result and finishes it, and that result is what gets
        // handed back below.
        assertTrue(filter.isFinishing());
        ShadowActivity result = shadowOf(filter);
        // The result goes back with the original request intent, as a real activity result would,
        // so the multi-screen can match it to the slot that asked.
        shadowOf(multi).receiveResult(pick.intent, result.getResultCode(), result.getResultIntent());
    }

    @Test
    public void fourSlotLayoutPlaysTheChannelsPickedForTwoSlots() throws Exception {
        MultipleScreenActivity multi = openFromHome();
        // No layout is saved and asking is on: the layout picker shows; four slots are chosen.
        assertTrue(Dialogs.dialog.isShowing());
        Dialogs.dialog.findViewById(R.id.screen_mode_4).performClick();
        assertFalse(Dialogs.dialog.isShowing());
        for (int id : new int[]{R.id.slot_1, R.id.slot_2, R.id.slot_3, R.id.slot_4}) {
            assertEquals(View.VISIBLE, multi.findViewById(id).getVisibility());
        }

        // Rows 0 and 1 are channels 101 and 102, which go to slots 1 and 3.
        fill(multi, R.id.empty_view_1, 0, FilterActivity.class);
        fill(multi, R.id.empty_view_3, 1, FilterActivity.class);
        String live = s.xtreamUrl + "/live/dana/dana123/";
        assertEquals(live + "101.m3u8", url(multi.player1));
        assertEquals(live + "102.m3u8", url(multi.player3));
        // Slot 2 was never filled, so it has no player; players exist only for filled slots.
        assertNull(multi.player2);
        assertEquals(View.VISIBLE, multi.playerView1.getVisibility());
        assertEquals(View.GONE, multi.emptyView3.getVisibility());

        // A long press on a playing slot removes its player.
        multi.findViewById(R.id.slot_3).performLongClick();
        assertEquals(View.GONE, multi.playerView3.getVisibility());
        assertEquals(View.VISIBLE, multi.emptyView3.getVisibility());
        assertEquals("Removed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void livePlayerHandsItsChannelToTheFirstSlot() throws Exception {
        Activity home = AppRunner.launch(AccountsTest.signInByDevice(0));
        assertTrue(AppRunner.waitFor(MultiScreenTest::liveSynced));
        home.findViewById(R.id.ll_live).performClick();
        LiveTvActivity live = AppRunner.launch(AppRunner.next(home));
        // Waits for at least two rows so row 1, channel 102, can be tapped.
        assertTrue(AppRunner.waitFor(() -> AccountsTest.rows(live.contentGrid) > 1));
        AccountsTest.click(live.contentGrid, 1, false);
        Activity player = AppRunner.launch(AppRunner.next(live));
        player.findViewById(R.id.btn_live_multi).performClick();
        // The live player finishes itself as it hands its channel over, and the multi-screen it
        // starts plays that channel in slot 1.
        assertTrue(player.isFinishing());
        MultipleScreenActivity multi = AppRunner.launch(AppRunner.next(player));
        assertEquals(s.xtreamUrl + "/live/dana/dana123/102.m3u8", url(multi.player1));
    }

    @Test
    public void playlistSlotPlaysTheUrlPickedInThePlaylistFilter() throws Exception {
        DBHelper db = new DBHelper(app);
        // An m3u_plus playlist URL on the same server with ts output, so the picked channel's URL
        // ends in ".ts".
        String m3u = s.xtreamUrl + "/get.php?username=dana&password=dana123&type=m3u_plus&output=ts";
        // Saved as a playlist login, so the users list shows it as the one row and opens the
        // playlist home.
        db.saveLogin(new LoginRequest("", "Films", "Films", "", m3u, "playlist"));
        UsersListActivity users = AppRunner.launch(new Intent(app, UsersListActivity.class).putExtra("from", ""));
        assertTrue(AppRunner.waitFor(() -> AccountsTest.rows(users.usersList) == 1));
        AccountsTest.click(users.usersList, 0, false);
        Activity home = AppRunner.launch(AppRunner.next(users));
        home.findViewById(R.id.btn_playlist_multi).performClick();
        MultipleScreenActivity multi = AppRunner.launch(AppRunner.next(home));
        // A playlist account has no saved layout either, so the picker shows; one slot is chosen
        // and slot 2 stays GONE.
        Dialogs.dialog.findViewById(R.id.screen_mode_1).performClick();
        assertEquals(View.GONE, multi.findViewById(R.id.slot_2).getVisibility());

        fill(multi, R.id.empty_view_1, 1, FilterPlaylistActivity.class);
        assertEquals(s.xtreamUrl + "/live/dana/dana123/102.ts", url(multi.player1));
    }

    @Test
    public void savedLayoutIsUsedOnTheNextOpeningWithoutAsking() throws Exception {
        Activity home = AppRunner.launch(AccountsTest.signInByDevice(0));
        home.findViewById(R.id.ll_settings).performClick();
        SettingActivity settings = AppRunner.launch(AppRunner.next(home));
        // Row 8 of the settings list opens the multi-screen setting screen.
        AccountsTest.click(settings.findViewById(R.id.rv_setting), 8, false);
        SettingMultiScreenActivity setting = AppRunner.launch(AppRunner.next(settings));
        CheckBox ask = setting.findViewById(R.id.cb_screen_ask);
        // Asking starts checked; the click turns it off, so the saved layout will be used without
        // the picker.
        assertTrue(ask.isChecked());
        ask.performClick();
        setting.findViewById(R.id.ll_default_layout).performClick();
        Dialogs.dialog.findViewById(R.id.screen_mode_2).performClick();
        TextView layout = setting.findViewById(R.id.item_right);
        // The setting row's right-hand text shows the chosen layout through the
        // multi_screen_layout string with 2 slots.
        assertTrue(AppRunner.waitFor(() -> layout.getText().toString().equals(app.getString(R.string.multi_screen_layout, 2))));

        // The home's next opening shows two slots side by side and asks nothing.
        Dialog picker = Dialogs.dialog;
        home.findViewById(R.id.ll_multi_screen).performClick();
        MultipleScreenActivity multi = AppRunner.launch(AppRunner.next(home));
        // The same dialog object proves no new layout picker was created when the multi-screen
        // opened.
        assertSame(picker, Dialogs.dialog);
        int[] shown = {View.VISIBLE, View.VISIBLE, View.GONE, View.GONE};
        int[] slots = {R.id.slot_1, R.id.slot_2, R.id.slot_3, R.id.slot_4};
        for (int i = 0; i < 4; i++) {
            assertEquals(shown[i], multi.findViewById(slots[i]).getVisibility());
        }
        // A new setting screen shows what is kept.
        AccountsTest.click(settings.findViewById(R.id.rv_setting), 8, false);
        setting = AppRunner.launch(AppRunner.next(settings));
        assertFalse(((CheckBox) setting.findViewById(R.id.cb_screen_ask)).isChecked());
    }
}
