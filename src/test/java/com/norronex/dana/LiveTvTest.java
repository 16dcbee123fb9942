/*
 * Robolectric tests for live TV reached from the home, covering the category list and channel
 * pages, filter and sort, the parental gate, the live player and the programme guide. fromHome
 * signs in by device id, waits for the live sync date, taps a home entry and launches the screen
 * that entry starts. settle and pick then wait for channel paging to finish before anything is
 * checked. Assertions read the activities' public fields, such as items, categories, pageNumber
 * and player, directly as well as their views. One test removes a channel from the catalogue after
 * the sync so that playing it fails.
 */
package com.norronex.dana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import app.listeners.ActionHandler;
import app.model.CategoryItem;
import app.model.GroupItem;
import com.norronex.dana.activity.CategoriesActivity;
import com.norronex.dana.activity.EPGActivity;
import com.norronex.dana.activity.LiveTvActivity;
import com.norronex.dana.activity.PlayerLiveActivity;
import com.norronex.dana.activity.UI.OneUIActivity;
import java.util.ArrayList;
import java.util.List;
import models.EpgEntry;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.StandIns;

/** Issue 8: live TV from the home: categories, channel pages, filter, sort, parental lock, player, guide. */
@RunWith(RobolectricTestRunner.class)
public class LiveTvTest {
    private StandIns s;
    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences settings = app.getSharedPreferences("setting_streambox", 0);

    @Before
    public void start() throws Exception {
        s = AppRunner.servers();
    }

    @After
    public void stop() {
        s.stop();
    }

    /** Signs in by device id, waits for the live sync and opens the home's entry; returns the started screen. */
    private Activity fromHome(int entry) throws Exception {
        OneUIActivity home = AppRunner.launch(AccountsTest.signInByDevice(0));
        // Only the live date is awaited; the movie and series syncs may still be running.
        assertTrue(AppRunner.waitFor(() -> !settings.getString("date_tv", "").isEmpty()));
        home.findViewById(entry).performClick();
        // next(home) is the intent the tapped entry started; launching it gives the screen under
        // test.
        return AppRunner.launch(AppRunner.next(home));
    }

    private LiveTvActivity liveTv() throws Exception {
        LiveTvActivity live = (LiveTvActivity) fromHome(R.id.ll_live);
        settle(live);
        return live;
    }

    /** Waits for a category's channels: a loaded category pages until an empty page ends it. */
    private static void settle(LiveTvActivity live) throws Exception {
        // Boolean.TRUE.equals treats a null loading the same as false, so paging counts as
        // finished only once loading is really TRUE or mode is not 0.
        assertTrue(AppRunner.waitFor(() -> !live.items.isEmpty() && live.loadingBar.getVisibility() == View.GONE
                && (live.mode != 0 || Boolean.TRUE.equals(live.loading))));
    }

    private static List<String> names(List<?> items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            // Category rows and channel rows are different types; anything else fails the cast.
            names.add(item instanceof CategoryItem ? ((CategoryItem) item).name : ((GroupItem) item).name);
        }
        return names;
    }

    private static void tapCategory(LiveTvActivity live, int position) {
        AccountsTest.row(live.categoryList, position).findViewById(R.id.labelTitle).performClick();
    }

    /** Picks the category row at position and waits for its channels. */
    private static void pick(LiveTvActivity live, int position) throws Exception {
        tapCategory(live, position);
        // AppRunner.settle lets the tap's work run first; settle(live) then waits for the
        // category's channel pages.
        AppRunner.settle();
        settle(live);
    }

    @Test
    public void categoriesPageFilterAndSort() throws Exception {
        LiveTvActivity live = liveTv();
        // The three fixed lists come before the server's categories, and the two News channels are
        // what the screen opens with.
        assertEquals(List.of("Favourites", "Recently watched", "Recently added", "News", "Sports", "Adult", "Music"),
                names(live.categories));
        assertEquals(List.of("World News", "City News"), names(live.items));

        // Music holds 16 channels: pages of 15; the grid shows the whole first page, so it asks for the
        // next one, and the empty third page ends the list.
        pick(live, 6);
        // 16 channels in pages of 15: page 1 holds 15, page 2 holds the 16th and page 3 is empty,
        // so pageNumber ends at 3 with all 16 rows in the grid.
        assertEquals("Music 16", names(live.items).get(15));
        assertEquals(3, live.pageNumber);
        assertEquals(16, AccountsTest.rows(live.contentGrid));
        // Recently added: every channel, the newest (highest id) first.
        pick(live, 2);
        // All 21 channels across categories, so Music 16, with the highest id, leads.
        assertEquals(21, live.items.size());
        assertEquals(List.of("Music 16", "Music 15"), names(live.items).subList(0, 2));

        // The filter field narrows the categories by name; the one left opens.
        ((EditText) live.findViewById(R.id.search_view)).setText("spo");
        // Only Sports contains "spo", so it becomes position 0 in the filtered adapter that pick
        // taps next.
        assertEquals(List.of("Sports"), names(live.categoryAdapter.items));
        pick(live, 0);
        assertEquals(List.of("Football One", "Tennis Live"), names(live.items));

        // Sort: the reversed order is stored and the category reloads in it.
        live.findViewById(R.id.btn_sort).performClick();
        // getLatestDialog returns the sort dialog the button just opened.
        Dialog order = ShadowDialog.getLatestDialog();
        order.findViewById(R.id.order_reversed).performClick();
        order.findViewById(R.id.order_save).performClick();
        AppRunner.settle();
        settle(live);
        assertEquals(List.of("Tennis Live", "Football One"), names(live.items));
        // live_order set to true in json_streambox is the stored reversed order.
        assertTrue(app.getSharedPreferences("json_streambox", 0).getBoolean("live_order", false));
    }

    @Test
    public void adultCategoryOpensOnlyWithTheParentalPassword() throws Exception {
        // The stored value is ActionHandler's transform of 4321, so typing 4321 opens the gate and
        // 1234 does not.
        settings.edit().putString("adult_password", new ActionHandler(app, 15).decrypt("4321")).commit();
        LiveTvActivity live = liveTv();
        tapCategory(live, 5);
        AppRunner.settle();
        Dialog gate = ShadowDialog.getLatestDialog();
        EditText password = gate.findViewById(R.id.et_dialog_password);
        password.setText("1234");
        gate.findViewById(R.id.tv_password_ok).performClick();
        AppRunner.settle();
        // A wrong password sets an error on the field, keeps the gate showing and loads no
        // channels.
        assertEquals(app.getString(R.string.incorrect_password), password.getError().toString());
        assertTrue(gate.isShowing());
        assertTrue(live.items.isEmpty());

        password.setText("4321");
        gate.findViewById(R.id.tv_password_ok).performClick();
        // The right password closes the gate and loads the category's single channel.
        assertTrue(AppRunner.waitFor(() -> names(live.items).equals(List.of("Late Night"))));
        assertTrue(!gate.isShowing());
    }

    @Test
    public void playZapFavouriteAndRecent() throws Exception {
        LiveTvActivity live = liveTv();
        // Grid position 0 is World News; its click starts the player, which is then launched.
        AccountsTest.click(live.contentGrid, 0, false);
        PlayerLiveActivity player = AppRunner.launch(AppRunner.next(live));
        // Stream URLs are the server base, /live/, the account's credentials, the stream id and
        // .m3u8; World News is 101.
        String base = s.xtreamUrl + "/live/dana/dana123/";
        assertEquals(base + "101.m3u8", uri(player));
        assertTrue(AppRunner.waitFor(() -> player.epgLayout.getVisibility() == View.VISIBLE));
        // The mini guide shows the programme on now, one of World News's.
        assertTrue(List.of("Morning Headlines", "World Report", "Business Today")
                .contains(player.programTitle.getText().toString()));

        // The next button plays the following channel, 102.
        player.findViewById(R.id.btn_live_next).performClick();
        assertEquals(base + "102.m3u8", uri(player));
        // Favouriting 102 makes it the only favourite, and both played channels end up in Recently
        // watched below.
        player.findViewById(R.id.iv_live_fav).performClick();
        player.finish();

        pick(live, 0);
        assertEquals(List.of("City News"), names(live.items));
        pick(live, 1);
        assertEquals(2, live.items.size());
    }

    @Test
    public void playerRetriesALostChannelThenOffersRetryAndThePanelZaps() throws Exception {
        LiveTvActivity live = liveTv();
        // The server has dropped World News since the sync.
        s.catalogue.list("live_streams").remove(0);
        AccountsTest.click(live.contentGrid, 0, false);
        PlayerLiveActivity player = AppRunner.launch(AppRunner.next(live));
        assertTrue(AppRunner.waitFor(() -> player.retryButton.getVisibility() == View.VISIBLE));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed : "));
        assertEquals(View.GONE, player.playPauseButton.getVisibility());
        // retryCount is 1 by the time the retry button shows.
        assertEquals(1, player.retryCount);

        // The channel panel opens over the video; a pick plays that channel, which the server has.
        player.findViewById(R.id.btn_live_channels).performClick();
        assertTrue(player.channelsPanel.isOpen());
        // Row 1 in the panel is channel 102, which the server still has.
        AccountsTest.click(player.channelsPanel.list, 1, false);
        assertTrue(!player.channelsPanel.isOpen());
        assertEquals(s.xtreamUrl + "/live/dana/dana123/102.m3u8", uri(player));
        assertTrue(AppRunner.waitFor(() -> player.progressBar.getVisibility() == View.GONE && player.player.getPlayWhenReady()));
        assertEquals(View.GONE, player.retryButton.getVisibility());

        // Resize cycles full screen, zoom and fit.
        for (int mode : new int[] {3, 4, 0, 3}) {
            // Each click moves one step from fit (0); four clicks show the cycle wrapping back to
            // 3.
            player.resizeButton.performClick();
            assertEquals(mode, player.playerView.getResizeMode());
        }

        player.findViewById(R.id.btn_live_multi).performClick();
        Intent multi = AppRunner.next(player);
        // Multi screen receives the channel playing now, 102, and the player closes.
        assertEquals("102", multi.getStringExtra("stream_id"));
        assertTrue(player.isFinishing());
    }

    private static String uri(PlayerLiveActivity player) {
        return player.player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    private static List<String> titles(EPGActivity guide) {
        List<String> titles = new ArrayList<>();
        for (Object item : guide.listings) {
            // Guide titles are held Base64-encoded; flag 0 is Base64.DEFAULT.
            titles.add(new String(Base64.decode(((EpgEntry) item).title, 0)));
        }
        return titles;
    }

    @Test
    public void guideShowsACategorysListings() throws Exception {
        CategoriesActivity categories = (CategoriesActivity) fromHome(R.id.ll_epg);
        assertTrue(AppRunner.waitFor(() -> AccountsTest.rows(categories.categoriesList) > 0));
        AccountsTest.click(categories.categoriesList, 0, false);
        Intent intent = AppRunner.next(categories);
        // Category row 0 has id 1, and the guide loads that category.
        assertEquals("1", intent.getStringExtra("cat_id"));
        EPGActivity guide = AppRunner.launch(intent);
        assertTrue(AppRunner.waitFor(() -> !guide.sections.isEmpty()));
        // A day of World News's programmes, in the catalogue's order; a pick shows City News's instead.
        assertEquals(List.of("Morning Headlines", "World Report", "Business Today"), titles(guide).subList(0, 3));
        // Tapping channel row 1 switches the listings to that channel, and selectedIndex then
        // marks it.
        AccountsTest.row(guide.findViewById(R.id.rv_epg_channels), 1).findViewById(R.id.source_container).performClick();
        assertTrue(AppRunner.waitFor(() -> !guide.sections.isEmpty()));
        assertEquals(List.of("City Desk", "Weather"), titles(guide).subList(0, 2));
        assertEquals(1, guide.channelAdapter.selectedIndex);
    }
}
