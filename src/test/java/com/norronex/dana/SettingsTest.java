/*
 * Robolectric tests that sign in through the device account, open the settings list from the home
 * screen, work its cards and check where each setting takes effect. The places checked are the
 * stored preferences, the app database, the requests the test servers recorded, and the stream URL
 * the live player receives. The settings() helper keeps the home activity in a field, so later
 * settings() and live() calls in the same test reuse it. For that reason live() must come after
 * settings(). card() finds a card by its title text and scrolls to it before fetching the row, and
 * open() clicks that card and launches the activity it started.
 */
package com.norronex.dana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.database.DBHelper;
import app.model.CategoryItem;
import app.model.GroupItem;
import app.session.ApiClient;
import com.norronex.dana.activity.LiveTvActivity;
import com.norronex.dana.activity.NetworkSpeedActivity;
import com.norronex.dana.activity.NotificationsActivity;
import com.norronex.dana.activity.PlayerLiveActivity;
import com.norronex.dana.activity.ProfileActivity;
import com.norronex.dana.activity.SettingActivity;
import com.norronex.dana.activity.SettingFormatActivity;
import com.norronex.dana.activity.SettingGeneralActivity;
import com.norronex.dana.activity.SettingMultiScreenActivity;
import com.norronex.dana.activity.SettingUIActivity;
import com.norronex.dana.activity.UI.OneUIActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import standin.StandIns;

/** Issue 16: the settings reached from the home (password, format, limits, cache, report, speed, profile). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The servers for the current test; the report test reads s.reports to see what the panel
     * received.
     */
    private StandIns s;
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Null until the first settings() call; JUnit builds a new instance for each test, so every
     * test signs in once, and live() needs this to be set already.
     */
    private OneUIActivity home;

    @Before
    public void start() throws Exception {
        // Started before each test so that sign-in, channel sync and reports have servers to
        // reach.
        s = AppRunner.servers();
    }

    @After
    public void stop() {
        // An @After method runs even when the test fails, so the servers never outlive their test.
        s.stop();
    }

    /** Signs in by device and opens the settings from the home. */
    private SettingActivity settings() throws Exception {
        // Only the first call signs in; later calls click the settings entry on the same home
        // again.
        if (home == null) {
            home = AppRunner.launch(AccountsTest.signInByDevice(0));
        }
        home.findViewById(R.id.ll_settings).performClick();
        // getNextStartedActivity pops the intent the click just queued, so the click has to happen
        // first.
        return AppRunner.launch(shadowOf(home).getNextStartedActivity());
    }

    /** The settings card with this title. */
    private static View card(SettingActivity settings, int title) {
        // The list is searched by the item data rather than the views, because rows off screen
        // have no view yet.
        RecyclerView list = settings.findViewById(R.id.rv_setting);
        int position = 0;
        // Compares each item's name with the resolved title string; with no match, get() runs past
        // the end and throws, failing the test.
        while (!settings.items.get(position).name.equals(settings.getString(title))) {
            position++;
        }
        // Scrolling first lets the RecyclerView lay out that position, so the row lookup finds a
        // bound view.
        list.scrollToPosition(position);
        return AccountsTest.row(list, position).findViewById(R.id.relLayout);
    }

    /** Taps the card and opens the screen it starts. */
    private static <T extends Activity> T open(SettingActivity settings, int title) throws Exception {
        // The generic return type lets each caller assign the launched screen to its concrete
        // activity class without a cast.
        card(settings, title).performClick();
        return AppRunner.launch(AppRunner.next(settings));
    }

    private static void type(Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /**
     * Returns null when the field has no error, so callers that call toString() on it fail right
     * away if the expected error is missing.
     */
    private static CharSequence error(Dialog dialog, int id) {
        return ((EditText) dialog.findViewById(id)).getError();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens Live TV from the home, waiting for the live channels to be synced. */
    private LiveTvActivity live() throws Exception {
        // Live TV reads its channels from the "json_live" key of the "json_streambox" preferences,
        // so opening it before the sync stores them would show an empty grid.
        assertTrue(AppRunner.waitFor(() -> app.getSharedPreferences("json_streambox", 0).contains("json_live")));
        home.findViewById(R.id.ll_live).performClick();
        LiveTvActivity live = AppRunner.launch(shadowOf(home).getNextStartedActivity());
        // Waits for at least one row so that play() has a channel at position 0 to tap.
        assertTrue(AppRunner.waitFor(() -> AccountsTest.rows(live.contentGrid) > 0));
        return live;
    }

    /** Plays the first channel shown in Live TV. */
    private PlayerLiveActivity play(LiveTvActivity live) throws Exception {
        // false asks for a plain tap; SingleStreamTest passes true to the same helper for a long
        // press.
        AccountsTest.click(live.contentGrid, 0, false);
        return AppRunner.launch(AppRunner.next(live));
    }

    /**
     * With no password stored, the dialog takes a new one. A second change must give the right old
     * one: "0000" is refused and leaves "1234" stored, then "1234" lets "5678" replace it. Finally
     * the Adult category's gate must refuse the replaced password and accept the current one.
     */
    @Test
    public void parentalPasswordIsSetChangedAndUnlocksTheAdultCategory() throws Exception {
        SettingActivity settings = settings();
        card(settings, R.string.setting_parental).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No password yet: only the new one and its confirmation are asked.
        assertEquals(View.GONE, dialog.findViewById(R.id.et_old_password).getVisibility());
        type(dialog, R.id.et_new_password, "1234");
        type(dialog, R.id.et_confirm_password, "1234");
        dialog.findViewById(R.id.tv_setting_save).performClick();
        // A new ApiClient reads the value back from storage, proving the save persisted rather
        // than only changing the dialog.
        assertEquals("1234", new ApiClient(app).getAdultPassword());

        card(settings, R.string.setting_parental).performClick();
        dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.et_old_password, "0000");
        type(dialog, R.id.et_new_password, "5678");
        type(dialog, R.id.et_confirm_password, "5678");
        dialog.findViewById(R.id.tv_setting_save).performClick();
        // After the refusal the dialog stays open, which is why the same dialog object is reused
        // for the retry.
        assertEquals(app.getString(R.string.old_password_is_wrong), error(dialog, R.id.et_old_password).toString());
        assertEquals("1234", new ApiClient(app).getAdultPassword());
        type(dialog, R.id.et_old_password, "1234");
        dialog.findViewById(R.id.tv_setting_save).performClick();
        assertTrue(!dialog.isShowing());
        assertEquals("5678", new ApiClient(app).getAdultPassword());

        // The adult live category asks for the password; the old one is refused, the new one opens it.
        LiveTvActivity live = live();
        // The Adult category is found by name in live.categories and then clicked by its title
        // label, as a user would.
        int adult = 0;
        while (!"Adult".equals(((CategoryItem) live.categories.get(adult)).name)) {
            adult++;
        }
        live.categoryList.scrollToPosition(adult);
        AccountsTest.row(live.categoryList, adult).findViewById(R.id.labelTitle).performClick();
        // Lets the queued main-thread work run so the password gate dialog exists before it is
        // fetched.
        AppRunner.settle();
        Dialog gate = ShadowDialog.getLatestDialog();
        // "1234" was the password before the change, so it must be refused.
        type(gate, R.id.et_dialog_password, "1234");
        gate.findViewById(R.id.tv_password_ok).performClick();
        assertEquals(app.getString(R.string.incorrect_password), error(gate, R.id.et_dialog_password).toString());
        type(gate, R.id.et_dialog_password, "5678");
        gate.findViewById(R.id.tv_password_ok).performClick();
        // The right password opens the category, and its grid then holds exactly one group, "Late
        // Night".
        assertTrue(AppRunner.waitFor(() -> AccountsTest.rows(live.contentGrid) == 1
                && "Late Night".equals(((GroupItem) live.items.get(0)).name)));
        assertTrue(!gate.isShowing());
    }

    @Test
    public void liveUrlFollowsTheStreamFormat() throws Exception {
        // The URL has the form /live/<username>/<password>/<stream id>.<extension>. The check
        // confirms the extension follows the chosen format: m3u8 after sign-in, then ts once the
        // setting is saved.
        SettingActivity settings = settings();
        // The account allows m3u8, which the sign-in chose.
        assertTrue(play(live()).streamUrl.endsWith("/live/dana/dana123/101.m3u8"));

        Activity format = open(settings, R.string.setting_format);
        format.findViewById(R.id.rb_format_ts).performClick();
        View save = format.findViewById(R.id.setting_save_tv);
        save.performClick();
        // Saving hides the button until the save finishes. Waiting for it to reappear makes sure
        // the new format is stored before the second play reads it.
        assertEquals(View.GONE, save.getVisibility());
        assertTrue(AppRunner.waitFor(() -> save.getVisibility() == View.VISIBLE));
        // live() is called again and opens a second Live TV from the same home, so the new player
        // builds its URL after the change.
        assertTrue(play(live()).streamUrl.endsWith("/live/dana/dana123/101.ts"));
    }

    @Test
    public void recentChannelsKeepTheLimitSetInGeneral() throws Exception {
        SettingActivity settings = settings();
        Activity general = open(settings, R.string.setting_general);
        // A limit of "0" is refused with the empty-value error and the dialog keeps it out. "1" is
        // accepted and shown on the general screen.
        general.findViewById(R.id.ll_limit_live).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, R.id.et_limit, "0");
        dialog.findViewById(R.id.tv_limit_ok).performClick();
        assertEquals(app.getString(R.string.field_value_empty), error(dialog, R.id.et_limit).toString());
        type(dialog, R.id.et_limit, "1");
        dialog.findViewById(R.id.tv_limit_ok).performClick();
        assertEquals("1", text(general, R.id.tv_limit_live));

        // Two channels watched; the recent list keeps the last one only.
        PlayerLiveActivity player = play(live());
        // The next button moves to the second channel, so two channels have been watched. The
        // "recent_live" list in the database must then hold only the newer one, "City News".
        player.findViewById(R.id.btn_live_next).performClick();
        ArrayList<GroupItem> recent = new DBHelper(app).getLiveList("recent_live", false);
        assertEquals(1, recent.size());
        assertEquals("City News", recent.get(0).name);
    }

    @Test
    public void clearCacheEmptiesTheCachesAndShowsZero() throws Exception {
        // The label matches a divisor of 1024 × 1024: 300 000 / 1 048 576 ≈ 0.286, which shows as
        // 0.29. A divisor of 1 000 000 would have given 0.30.
        Files.write(new File(app.getCacheDir(), "poster.png").toPath(), new byte[300_000]);
        SettingActivity settings = settings();
        View clear = card(settings, R.string.setting_clear_cache);
        assertEquals("Clear cache (0.29 MB)", ((TextView) clear.findViewById(R.id.title)).getText().toString());
        clear.performClick();
        // Clearing runs behind the settings screen's loading dialog, so its closing marks the end
        // of the work.
        assertTrue(AppRunner.waitFor(() -> !settings.loadingDialog.isShowing()));
        assertTrue(!new File(app.getCacheDir(), "poster.png").exists());
        // The card is fetched again so that its title is read after the list shows the new size.
        clear = card(settings, R.string.setting_clear_cache);
        assertEquals("Clear cache (0 MB)", ((TextView) clear.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void reportReachesThePanelAndAnEmptyOneIsRefused() throws Exception {
        SettingActivity settings = settings();
        card(settings, R.string.setting_report).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Sending with an empty text sets an error on the field, and s.reports stays empty, so
        // nothing reached the panel.
        dialog.findViewById(R.id.tv_report_send).performClick();
        assertEquals(app.getString(R.string.please_input_text_here), error(dialog, R.id.et_report).toString());
        assertTrue(s.reports.isEmpty());

        type(dialog, R.id.et_report, "Channel 101 freezes");
        dialog.findViewById(R.id.tv_report_send).performClick();
        // The dialog closes only after the send, so waiting on it orders the checks after the
        // request.
        assertTrue(AppRunner.waitFor(() -> !dialog.isShowing()));
        assertEquals(1, s.reports.size());
        // Each recorded report is read as JSON fields; the typed text arrives under "report_msg".
        assertEquals("Channel 101 freezes", s.reports.get(0).get("report_msg").getAsString());
        assertEquals("Report sent successfully", ShadowToast.getTextOfLatestToast());
    }

    /** Runs the speed test and reads the speed it shows, in Kbps. */
    private static double measure(NetworkSpeedActivity speed) throws Exception {
        speed.findViewById(R.id.speed_start_tv).performClick();
        assertEquals(View.GONE, speed.speedText.getVisibility());
        assertTrue(AppRunner.waitFor(() -> speed.speedText.getVisibility() == View.VISIBLE));
        String shown = speed.speedText.getText().toString();
        assertTrue(shown, shown.matches("\\d+ Kbps|\\d+\\.\\d\\d Mbps"));
        return Double.parseDouble(shown.split(" ")[0]) * (shown.endsWith("Mbps") ? 1000 : 1);
    }

    @Test
    public void speedTestMeasuresTheDownload() throws Exception {
        NetworkSpeedActivity speed = open(settings(), R.string.setting_speed_test);
        double fast = measure(speed);
        // Over a network of 1000 bytes a second the test shows at most 8 Kbps.
        StandIns.rate = 1000;
        double slow = measure(speed);
        // The message carries both readings, so a failure shows the measured values.
        assertTrue(slow + " " + fast, slow > 0 && slow <= 8 && slow < fast);
    }

    @Test
    public void profileShowsTheSignedInAccount() throws Exception {
        Activity profile = open(settings(), R.string.setting_profile);
        // Both lines are the app's own format strings filled with the account's user name and
        // expiry date from the servers.
        assertEquals(app.getString(R.string.profile_user, "dana"), text(profile, R.id.tv_profile_user));
        assertEquals(app.getString(R.string.profile_expiry, "2030-01-01"), text(profile, R.id.tv_profile_expiry));
    }

    @Test
    public void cardsOpenTheirScreensAndSystemSettings() throws Exception {
        SettingActivity settings = settings();
        // cards and screens are matched by index, so the two arrays must stay the same length and
        // in the same order.
        int[] cards = {R.string.setting_format, R.string.setting_notifications, R.string.setting_profile,
                R.string.setting_speed_test, R.string.setting_multi_screen, R.string.setting_general, R.string.setting_ui};
        Class<?>[] screens = {SettingFormatActivity.class, NotificationsActivity.class, ProfileActivity.class,
                NetworkSpeedActivity.class, SettingMultiScreenActivity.class, SettingGeneralActivity.class,
                SettingUIActivity.class};
        for (int i = 0; i < cards.length; i++) {
            card(settings, cards[i]).performClick();
            // getNextStartedActivity consumes each intent, so every pass through the loop sees
            // only the activity its own click started.
            assertEquals(screens[i].getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
        // These two cards open system settings by action, not an app activity. The
        // app-notification intent must name this package through EXTRA_APP_PACKAGE.
        card(settings, R.string.setting_wifi).performClick();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(settings).getNextStartedActivity().getAction());
        card(settings, R.string.setting_app_notifications).performClick();
        Intent notifications = shadowOf(settings).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, notifications.getAction());
        assertEquals(app.getPackageName(), notifications.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void interfaceOptionsAreSavedEachUnderItsOwnName() throws Exception {
        Activity ui = open(settings(), R.string.setting_ui);
        // boxes and keys are matched by index. Each pass unchecks one box only and saves, and then
        // exactly that box's key must read false. For example, pass 2 unchecks cb_cast, so only
        // "ui_cast" may be false. A box saved under the wrong key, or two boxes sharing one key,
        // fails the check.
        int[] boxes = {R.id.cb_card_title, R.id.cb_download, R.id.cb_cast, R.id.cb_shimmer_home,
                R.id.cb_shimmer_details, R.id.cb_player_subtitle, R.id.cb_player_vr};
        String[] keys = {"ui_card_title", "ui_download", "ui_cast", "shimmer_home", "shimmer_details",
                "ui_player_subtitle", "ui_player_vr"};
        // Mode 0 is Context.MODE_PRIVATE; the settings screen saves into this same file.
        SharedPreferences saved = app.getSharedPreferences("setting_streambox", 0);
        for (int i = 0; i < boxes.length; i++) {
            for (int j = 0; j < boxes.length; j++) {
                ((CheckBox) ui.findViewById(boxes[j])).setChecked(i != j);
            }
            ui.findViewById(R.id.setting_save_tv).performClick();
            for (int j = 0; j < keys.length; j++) {
                // The default of true makes a key that was never written read as true, so it fails
                // where false is expected.
                assertEquals(keys[j], i != j, saved.getBoolean(keys[j], true));
            }
        }
    }
}
