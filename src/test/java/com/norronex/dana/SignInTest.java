/*
 * Robolectric tests of the sign-in screen against servers started before each test and stopped
 * after it. fromSelectPlayer(index) reaches the form for a player kind, index 0 for "xtream" and 1
 * for "stream", and type() fills the form and taps sign in. Each test then checks what followed:
 * the next activity, the "setting_streambox" preferences, ApiClient's stored account, or the users
 * saved through DBHelper. The bad cases check that nothing was stored and nothing was started.
 */
package com.norronex.dana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.database.DBHelper;
import app.models.LoginRequest;
import app.session.ApiClient;
import com.norronex.dana.activity.SignInActivity;
import com.norronex.dana.activity.UI.OneUIActivity;
import com.norronex.dana.activity.UsersListActivity;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import standin.StandIns;

/** Issue 5: signing in to the Xtream-Codes-style stand-in, "xtream" and "stream" kinds. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private StandIns s;

    @Before
    public void start() throws Exception {
        s = AppRunner.servers();
    }

    @After
    public void stop() {
        s.stop();
    }

    /**
     * The server address goes into pinInput and the profile name into urlInput; after filling all
     * four fields, it taps sign in.
     */
    static void type(SignInActivity a, String server, String name, String user, String password) {
        a.pinInput.setText(server);
        a.urlInput.setText(name);
        a.usernameInput.setText(user);
        a.passwordInput.setText(password);
        a.findViewById(R.id.ll_sign_in).performClick();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("setting_streambox", 0);
    }

    @Test
    public void goodAccountIsStoredAndOpensHomeAgainByAutologin() throws Exception {
        SignInActivity a = AppRunner.fromSelectPlayer(0);
        type(a, s.xtreamUrl, "Living room", "dana", "dana123");
        // A good account opens the OneUI home.
        assertEquals(OneUIActivity.class.getName(), AppRunner.next(a).getComponent().getClassName());

        ApiClient stored = new ApiClient(RuntimeEnvironment.getApplication());
        // The two kinds store different values here: this kind saves login_type "one_ui" and
        // live_format 2, while the "stream" kind below saves "stream" and 1.
        assertEquals("one_ui", prefs().getString("login_type", ""));
        assertEquals(2, prefs().getInt("live_format", -1));
        // The stored base URL is the typed server with a trailing slash added.
        assertEquals(s.xtreamUrl + "/", stored.buildBaseUrl());
        assertEquals("dana", stored.getUsername());
        assertEquals("dana123", stored.getPassword());
        assertEquals("Living room", stored.getCurrentUser());
        List<?> users = new DBHelper(RuntimeEnvironment.getApplication()).getUsers();
        LoginRequest user = (LoginRequest) users.get(0);
        // The saved user row records the profile name, user name, server and type "xui".
        assertEquals(List.of("Living room", "dana", s.xtreamUrl, "xui"), List.of(user.name, user.username, user.url, user.type));

        // The home marks the first open done and turns autologin on; the next start goes home.
        stored.markFirstOpenDone();
        stored.enableAutoLogin();
        Activity splash = AppRunner.launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        assertEquals(OneUIActivity.class.getName(), AppRunner.next(splash).getComponent().getClassName());
    }

    @Test
    public void streamKindSignsInToAServerPickedFromThePanelsList() throws Exception {
        SignInActivity a = AppRunner.fromSelectPlayer(1);
        RecyclerView servers = a.findViewById(R.id.dns_list);
        // Tapping the second server in the list chooses it and hides the list. The server and name
        // fields are then left empty, and the saved user takes the user name "family" as its name.
        servers.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(View.GONE, a.dnsContainer.getVisibility());
        type(a, "", "", "family", "family456");
        assertEquals(OneUIActivity.class.getName(), AppRunner.next(a).getComponent().getClassName());
        assertEquals("stream", prefs().getString("login_type", ""));
        assertEquals(1, prefs().getInt("live_format", -1));
        LoginRequest user = (LoginRequest) new DBHelper(a).getUsers().get(0);
        assertEquals(List.of("family", s.xtreamUrl, "stream"), List.of(user.name, user.url, user.type));
    }

    @Test
    public void emptyFieldsShowTheMessageAndSendNothing() throws Exception {
        SignInActivity a = AppRunner.fromSelectPlayer(0);
        // With every field empty, the user name, password and server fields each get the
        // empty-value error.
        type(a, "", "", "", "");
        String empty = a.getString(R.string.field_value_empty);
        assertEquals(empty, a.usernameInput.getError().toString());
        assertEquals(empty, a.passwordInput.getError().toString());
        assertEquals(empty, a.pinInput.getError().toString());
        // After the pending work runs, the progress bar is still hidden and no activity has
        // started, so no sign-in was attempted.
        AppRunner.settle();
        assertEquals(View.GONE, a.findViewById(R.id.pb_sign_in).getVisibility());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsTheErrorAndKeepsTheForm() throws Exception {
        SignInActivity a = AppRunner.fromSelectPlayer(0);
        // The eye icon switches the password field to show its text.
        a.findViewById(R.id.iv_password).performClick();
        assertTrue(a.passwordInput.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        type(a, s.xtreamUrl, "x", "dana", "wrong");
        // After the failed request the form comes back into view and the login-failed toast shows.
        // The "none" default below proves no login type was written.
        assertTrue(AppRunner.waitFor(() -> a.findViewById(R.id.fl_sign_in).getVisibility() == View.VISIBLE
                && a.getString(R.string.error_login_failed).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("none", prefs().getString("login_type", "none"));
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void blacklistedServerIsRefused() throws Exception {
        SignInActivity a = AppRunner.fromSelectPlayer(0);
        // This server is refused with a "Blacklist" toast. After the pending work runs, the
        // progress bar is still hidden and nothing is stored.
        type(a, "http://blocked.example:8080", "x", "dana", "dana123");
        assertEquals("Blacklist", ShadowToast.getTextOfLatestToast());
        AppRunner.settle();
        assertEquals(View.GONE, a.findViewById(R.id.pb_sign_in).getVisibility());
        assertEquals("none", prefs().getString("login_type", "none"));
    }

    @Test
    public void usersButtonOpensTheSavedUsers() throws Exception {
        // Launched with a plain intent. The users button opens UsersListActivity and finishes the
        // sign-in screen.
        SignInActivity a = AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class));
        a.findViewById(R.id.ll_device).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(UsersListActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
