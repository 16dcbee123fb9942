/*
 * Writes "splash_audio" before building the splash activity and checks what follows. With sound
 * on, the screen gets a background, a progress bar, a player and a 3500 ms delay; with sound off,
 * there is no player and the delay is 2000 ms.
 */
package com.norronex.dana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.widget.ProgressBar;
import org.robolectric.RuntimeEnvironment;
import com.norronex.dana.activity.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private SplashActivity launch(boolean sound) {
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes at once, so the value is stored before the activity's onCreate reads it.
        app.getSharedPreferences("setting_streambox", 0).edit().putBoolean("splash_audio", sound).commit();
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    @Test
    public void showsBackgroundAndProgressWithSoundOn() {
        SplashActivity activity = launch(true);
        assertEquals(R.drawable.splesh_bg,
                Shadows.shadowOf(activity.findViewById(R.id.rll_background).getBackground()).getCreatedFromResId());
        assertNotNull((ProgressBar) activity.findViewById(R.id.pb_splash));
        assertNotNull(activity.player);
        assertEquals(3500, activity.splashDelayMs);
    }

    @Test
    public void soundOffKeepsNoPlayer() {
        SplashActivity activity = launch(false);
        assertNull(activity.player);
        assertEquals(2000, activity.splashDelayMs);
    }
}
