/*
 * Robolectric tests for the launch path, where the splash loads the panel's settings and then
 * opens a DialogActivity prompt, the player picker or a home, and the picker and prompts route on
 * from there. Each test edits the panel's settings object before launching, starts activities
 * through AppRunner and reads what they start with AppRunner.next or the shadow's next started
 * activity. Prompts are read and clicked through Dialogs.dialog, the dialog last shown. Routing
 * after the splash also depends on the login type, first-open and autologin flags stored through
 * ApiClient.
 */
package com.norronex.dana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.list.OptionViewHolder;
import app.session.ApiClient;
import com.google.gson.JsonObject;
import com.norronex.dana.util.Dialogs;
import com.norronex.dana.activity.AddPlaylistActivity;
import com.norronex.dana.activity.AddSingleURLActivity;
import com.norronex.dana.activity.DialogActivity;
import com.norronex.dana.activity.DownloadActivity;
import com.norronex.dana.activity.SelectPlayerActivity;
import com.norronex.dana.activity.SignInActivity;
import com.norronex.dana.activity.SignInDeviceActivity;
import com.norronex.dana.activity.SubscriptionActivity;
import com.norronex.dana.activity.UI.OneUIActivity;
import com.norronex.dana.activity.UI.PlaylistActivity;
import com.norronex.dana.activity.UI.SingleStreamActivity;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.StandIns;

/** Issue 4: the splash loads the panel's settings, shows its prompts and routes; select player. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private StandIns s;

    @Before
    public void start() throws Exception {
        s = AppRunner.servers();
    }

    @After
    public void stop() {
        s.stop();
    }

    private JsonObject settings() {
        // Returns the live settings object, so addProperty on it changes what the splash receives
        // on its next load.
        return s.catalogue.panel().getAsJsonObject("settings");
    }

    /** Launches the splash as the launcher does and answers the screen it opens next. */
    private Intent afterSplash() throws Exception {
        // Uses the package's launch intent, so the test starts whichever activity the manifest
        // marks as the launcher.
        Activity splash = AppRunner.launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        return AppRunner.next(splash);
    }

    /**
     * DialogActivity chooses its prompt from the from extra.
     */
    private static Intent dialog(String from) {
        return new Intent(RuntimeEnvironment.getApplication(), DialogActivity.class).putExtra("from", from);
    }

    private static String title() {
        return ((TextView) Dialogs.dialog.findViewById(R.id.dialogTitle)).getText().toString();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * Returns null for a position past the end or not bound yet; the loops below use that null to
     * stop.
     */
    private static OptionViewHolder entry(Activity picker, int position) {
        RecyclerView list = picker.findViewById(R.id.rv_players);
        return (OptionViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void firstLaunchEndsOnSelectPlayerWithoutTheEntriesThePanelTurnsOff() throws Exception {
        // With select_stream off, the picker shows six entries, one fewer than the seven the next
        // test taps.
        settings().addProperty("select_stream", false);
        Intent next = afterSplash();
        assertOpens(SelectPlayerActivity.class, next);
        Activity picker = AppRunner.launch(next);
        List<String> labels = new ArrayList<>();
        // Collects titles until entry returns null, which marks the end of the bound rows.
        for (int i = 0; entry(picker, i) != null; i++) {
            labels.add(entry(picker, i).title.getText().toString());
        }
        assertEquals(List.of(picker.getString(R.string.player_xui), picker.getString(R.string.player_playlist),
                picker.getString(R.string.player_device_id), picker.getString(R.string.player_single_stream),
                picker.getString(R.string.title_downloads), picker.getString(R.string.title_subscription)), labels);
    }

    @Test
    public void eachSelectPlayerEntryStartsItsScreenAndExitCloses() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SelectPlayerActivity.class).putExtra("from", "");
        Activity picker = AppRunner.launch(open);
        Object[][] expected = {{SignInActivity.class, "xtream"}, {SignInActivity.class, "stream"},
                {AddPlaylistActivity.class, ""}, {SignInDeviceActivity.class, ""}, {AddSingleURLActivity.class, ""},
                {DownloadActivity.class, null}, {SubscriptionActivity.class, null}};
        // Downloads and subscription open on top; every sign-in route closes the picker.
        for (int i = expected.length - 1; i >= 0; i--) {
            // Going from the last entry back lets Downloads and Subscription be tapped before any
            // tap finishes the picker; i < 5 then holds for every entry that closes it.
            entry(picker, i).container.performClick();
            Intent started = shadowOf(picker).getNextStartedActivity();
            assertOpens((Class<?>) expected[i][0], started);
            // A null expected extra means the screen is started without any from extra.
            assertEquals(expected[i][1], started.getStringExtra("from"));
            assertEquals(i < 5, picker.isFinishing());
        }
        // A new picker is launched because the one above is already finishing.
        Activity again = AppRunner.launch(open);
        again.findViewById(R.id.select_exit_button).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void upgradePromptContinuesIntoTheAppOrOpensTheLink() throws Exception {
        // Turning update status on with a new version number routes the splash to the upgrade
        // prompt.
        settings().addProperty("app_update_status", true);
        settings().addProperty("app_new_version", 21);
        Intent next = afterSplash();
        assertEquals("upgrade", next.getStringExtra("from"));
        Activity prompt = AppRunner.launch(next);
        assertEquals(prompt.getString(R.string.txt_yalusii), title());

        // The neutral button opens the update link with ACTION_VIEW and leaves the prompt open;
        // only the positive button continues.
        Dialogs.dialog.findViewById(R.id.neutralButton).performClick();
        Intent link = shadowOf(prompt).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.dana.example/update", link.getDataString());
        assertFalse(prompt.isFinishing());

        Dialogs.dialog.findViewById(R.id.positiveButton).performClick();
        assertOpens(SelectPlayerActivity.class, AppRunner.next(prompt));
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void maintenanceDeveloperAndVpnPromptsCloseTheApp() throws Exception {
        settings().addProperty("is_maintenance", true);
        Intent next = afterSplash();
        assertEquals("maintenance", next.getStringExtra("from"));
        // Each row pairs a from value with the resource name of its title string, which is looked
        // up by name through getIdentifier.
        String[][] prompts = {{"maintenance", "txt_twan"}, {"developer", "txt_khata_dadah_sdy8"},
                {"vpn", "txt_hashdar_vpn_foad_8"}};
        for (String[] p : prompts) {
            Activity prompt = AppRunner.launch(dialog(p[0]));
            assertEquals(prompt.getResources().getString(prompt.getResources()
                    .getIdentifier(p[1], "string", prompt.getPackageName())), title());
            Dialogs.dialog.findViewById(R.id.positiveButton).performClick();
            assertTrue(prompt.isFinishing());
            // Closing these prompts starts nothing, so the app ends instead of routing on.
            assertEquals(null, shadowOf(prompt).getNextStartedActivity());
        }
    }

    @Test
    public void splashAndDialogRouteByTheStoredLoginType() throws Exception {
        ApiClient prefs = new ApiClient(RuntimeEnvironment.getApplication());
        // The stored login type alone picks the splash's next screen: playlist and single_stream
        // each open their own home.
        prefs.setLoginType("playlist");
        assertOpens(PlaylistActivity.class, afterSplash());
        prefs.setLoginType("single_stream");
        assertOpens(SingleStreamActivity.class, afterSplash());

        // The upgrade prompt's positive button follows the same stored type.
        Activity prompt = AppRunner.launch(dialog("upgrade"));
        Dialogs.dialog.findViewById(R.id.positiveButton).performClick();
        assertOpens(SingleStreamActivity.class, AppRunner.next(prompt));

        // With one_ui, first open marked done and autologin on, even the close button goes to the
        // OneUI home.
        prefs.setLoginType("one_ui");
        prefs.markFirstOpenDone();
        prefs.enableAutoLogin();
        prompt = AppRunner.launch(dialog("upgrade"));
        Dialogs.dialog.findViewById(R.id.btnClose).performClick();
        assertOpens(OneUIActivity.class, shadowOf(prompt).getNextStartedActivity());
    }
}
