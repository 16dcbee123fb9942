package com.norronex.dana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import androidx.media3.common.Player;
import androidx.recyclerview.widget.RecyclerView;
import app.list.OptionViewHolder;
import com.squareup.picasso.PicassoProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import standin.StandIns;

/** Drives the app under Robolectric as a user would: launches, waits, follows started screens. */
public final class AppRunner {
    private AppRunner() {}

    /** Starts the stand-in servers (dana.panel points at the panel) and Picasso's provider. */
    public static StandIns servers() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.norronex.dana.com.squareup.picasso");
        return StandIns.startLocal();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        settle();
        return activity;
    }

    /** From the launcher through select player to the screen of the entry at this position. */
    public static <T extends Activity> T fromSelectPlayer(int entry) throws Exception {
        Activity splash = launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        Activity picker = launch(next(splash));
        RecyclerView list = picker.findViewById(R.id.rv_players);
        ((OptionViewHolder) list.findViewHolderForAdapterPosition(entry)).container.performClick();
        return launch(shadowOf(picker).getNextStartedActivity());
    }

    /** Runs the main looper while background tasks finish, for a little while. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper (clock included) until the condition holds or 15 s of waiting pass. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    /** The next activity this one started, waiting for it (delayed starts included), or null. */
    public static Intent next(Activity activity) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return found[0];
    }

    /** Leaves a player screen while its stream buffers: paused while away, playing again on return. */
    public static void leaveWhileBuffering(ActivityController<?> screen, Player player) {
        assertEquals(Player.STATE_BUFFERING, player.getPlaybackState());
        screen.pause();
        assertFalse(player.getPlayWhenReady());
        screen.resume();
        assertTrue(player.getPlayWhenReady());
        screen.pause().stop().destroy();
    }

    /** Saves the activity's window as target/screens/<name>.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + name + ".png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }
}
