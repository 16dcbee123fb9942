/*
 * Tests of the home's side screens: notifications, radio, the panel's interstitial ad and popup,
 * the web page and the subscription page. home() runs the launcher intent so the splash loads the
 * panel's settings, then signs in by device and waits for the live sync that
 * MultiScreenTest.liveSynced checks. Some tests change the panel's JSON through
 * s.catalogue.panel() before the app reads it, so the change must come before the sign-in that
 * loads it. Ad counting is kept in the static AppConfig fields, and openMovies checks that the ad
 * type is loaded and that each open starts the movie screen alone.
 */
package com.norronex.dana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.media3.exoplayer.ExoPlayer;
import app.config.AppConfig;
import com.norronex.dana.util.Dialogs;
import com.norronex.dana.activity.InterstitialActivity;
import com.norronex.dana.activity.MovieActivity;
import com.norronex.dana.activity.NotificationsActivity;
import com.norronex.dana.activity.NotificationsWebActivity;
import com.norronex.dana.activity.RadioActivity;
import com.norronex.dana.activity.SignInActivity;
import com.norronex.dana.activity.SubscriptionActivity;
import com.norronex.dana.activity.UsersListActivity;
import com.norronex.dana.activity.WebActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import standin.StandIns;

/** Issue 17: notifications, radio, the panel's interstitial ad and popup, the web page. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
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

    /** Starts the app (the splash loads the panel's settings), signs in by device and opens the home. */
    private Activity home() throws Exception {
        // The launcher intent starts the splash, which loads the panel's settings.
        Activity splash = AppRunner.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The screen the splash starts is taken off the queue, leaving the device sign-in below to
        // reach the home.
        AppRunner.next(splash);
        Activity home = AppRunner.launch(AccountsTest.signInByDevice(0));
        assertTrue(AppRunner.waitFor(MultiScreenTest::liveSynced));
        return home;
    }

    /** Taps a home entry and opens the screen it starts. */
    private static <T extends Activity> T open(Activity home, int entry) throws Exception {
        home.findViewById(entry).performClick();
        return AppRunner.launch(AppRunner.next(home));
    }

    /** Signs in through the Xtream form from the launcher and opens the home, its live list synced. */
    private Activity formHome(String name, String user, String password) throws Exception {
        // fromSelectPlayer(0) opens the sign-in form from the launcher's first player choice, and
        // SignInTest.type fills in the server and account.
        SignInActivity form = AppRunner.fromSelectPlayer(0);
        SignInTest.type(form, s.xtreamUrl, name, user, password);
        Activity home = AppRunner.launch(AppRunner.next(form));
        assertTrue(AppRunner.waitFor(MultiScreenTest::liveSynced));
        return home;
    }

    /** Opens movies from the home this many times: the panel's ad of this redirect type is loaded, none shows. */
    private static void openMovies(Activity home, int times, String adType) throws Exception {
        for (int i = 0; i < times; i++) {
            home.findViewById(R.id.ll_movies).performClick();
            // The ad type is the one the panel currently gives, which shows the app asked for the
            // ad again on this open.
            assertTrue(AppRunner.waitFor(() -> AppConfig.adsRedirectType.equals(adType)));
            assertEquals(MovieActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            // No second started activity means no ad came with this open.
            assertNull(shadowOf(home).getNextStartedActivity());
        }
    }

    @Test
    public void notificationOpensItsText() throws Exception {
        NotificationsActivity list = open(home(), R.id.ll_notifications);
        RecyclerView rows = list.findViewById(R.id.rv_notifications);
        assertEquals(2, AccountsTest.rows(rows));
        AccountsTest.click(rows, 1, false);
        NotificationsWebActivity page = AppRunner.launch(AppRunner.next(list));
        WebView web = page.findViewById(R.id.webView);
        // The notification page loads its text as HTML data with a base URL rather than from a
        // link, so the check reads the last data loaded.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("The service pauses at 02:00 for ten minutes."));
    }

    @Test
    public void radioPlaysAStationAndPausesOnFocusLossAndOnACall() throws Exception {
        RadioActivity radio = open(home(), R.id.ll_radio);
        AccountsTest.click(radio.findViewById(R.id.rv_radio), 0, false);
        // The radio player is a static field of RadioActivity, read after the row tap starts
        // station 101.
        ExoPlayer player = RadioActivity.player;
        assertEquals(s.xtreamUrl + "/live/dana/dana123/101.ts", player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(player.getPlayWhenReady());
        assertEquals("World News", radio.titleView.getText().toString());

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The focus listener is called directly with a transient loss; the player pauses and the
        // button label switches back to the play text.
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(player.getPlayWhenReady());
        assertEquals(app.getString(R.string.radio_play), radio.playButton.getText().toString());

        radio.playButton.performClick();
        assertTrue(player.getPlayWhenReady());
        // A ringing phone-state broadcast pauses the player too. settle() lets the receiver run
        // before the check.
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING));
        AppRunner.settle();
        assertFalse(player.getPlayWhenReady());
        assertEquals(app.getString(R.string.radio_play), radio.playButton.getText().toString());
    }

    @Test
    public void interstitialShowsAfterTheSessionLimitAndFollowsItsLink() throws Exception {
        // A first sign-in through the form opens five screens from the home and logs out.
        Activity first = formHome("Living room", "dana", "dana123");
        // Five opens under the first account, each without an ad.
        openMovies(first, 5, "external");
        first.findViewById(R.id.ll_logout).performClick();
        Dialogs.dialog.findViewById(R.id.prompt_yes).performClick();
        assertEquals(UsersListActivity.class.getName(), AppRunner.next(first).getComponent().getClassName());
        // The panel's ad changes; another account signs in through the same form.
        s.catalogue.panel().getAsJsonObject("interstitial").addProperty("ads_redirect_type", "internal");
        Activity home = formHome("Family", "family", "family456");
        // The sign-in reset the counters; each screen opened from the home counts, the panel's current ad is asked for.
        openMovies(home, 14, "internal");
        // The fifteenth opens the screen, then the ad over it.
        home.findViewById(R.id.ll_movies).performClick();
        // The fifteenth open starts both the ad screen and the movie screen. Both are started by
        // this one click, and the ad resets sessionCount to 0.
        Intent ad = shadowOf(home).getNextStartedActivity();
        assertEquals(InterstitialActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals(MovieActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, AppConfig.sessionCount);

        InterstitialActivity screen = AppRunner.launch(ad);
        ImageView image = screen.findViewById(R.id.iv_ads);
        // The image link works only once the ad image has loaded and the progress bar is gone, so
        // the wait checks both.
        assertTrue(AppRunner.waitFor(() -> image.getDrawable() != null && screen.progressBar.getVisibility() == View.GONE));
        image.performClick();
        Intent web = AppRunner.next(screen);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The web_url extra carries the panel ad's link, and the web page loads exactly that link
        // under the title "Ads".
        assertEquals("https://www.dana.example/offer", web.getStringExtra("web_url"));
        WebActivity page = AppRunner.launch(web);
        assertEquals("Ads", ((TextView) page.findViewById(R.id.tv_web_title)).getText().toString());
        assertEquals("https://www.dana.example/offer", shadowOf(page.webView).getLastLoadedUrl());
        page.findViewById(R.id.ll_close).performClick();
        assertTrue(page.isFinishing());
        screen.findViewById(R.id.btn_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void subscriptionPageOpensFromTheSignInChoiceAndCloses() throws Exception {
        Activity splash = AppRunner.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Activity picker = AppRunner.launch(AppRunner.next(splash));
        RecyclerView entries = picker.findViewById(R.id.rv_players);
        // The last entry of the player picker opens the subscription page.
        AccountsTest.click(entries, AccountsTest.rows(entries) - 1, false);
        Activity page = AppRunner.launch(AppRunner.next(picker));
        assertEquals(SubscriptionActivity.class, page.getClass());
        page.findViewById(R.id.ll_close).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void homeShowsThePanelsPopupAndItsLinkOpensTheWebPage() throws Exception {
        // The popup is switched on in the panel settings before home() runs, since the popup is
        // read when the home loads those settings.
        s.catalogue.panel().getAsJsonObject("settings").addProperty("popup_status", true);
        Activity home = home();
        // Other dialogs may also be showing, so the popup is picked out as the first shown dialog
        // that contains tv_popup_text.
        Dialog popup = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.tv_popup_text) != null).findFirst().get();
        assertTrue(popup.isShowing());
        assertEquals("Welcome to the stand-in panel.", ((TextView) popup.findViewById(R.id.tv_popup_text)).getText().toString());
        ImageView image = popup.findViewById(R.id.iv_popup_image);
        assertTrue(AppRunner.waitFor(() -> image.getDrawable() != null
                && popup.findViewById(R.id.pb_popup).getVisibility() == View.GONE));

        // The link closes the popup and starts the web page with the panel's link and its title as
        // extras.
        popup.findViewById(R.id.tv_popup_link).performClick();
        assertFalse(popup.isShowing());
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.dana.example/news", web.getStringExtra("web_url"));
        assertEquals("News", web.getStringExtra("page_title"));
    }
}
