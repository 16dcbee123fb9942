package com.norronex.dana;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import standin.StandIns;

/**
 * The start (README): the stand-in servers, then the launcher activity; follows each activity the
 * app starts, saves a PNG of each screen under target/screens/ and prints the chain.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        StandIns servers = AppRunner.servers();
        try {
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            StringBuilder chain = new StringBuilder();
            for (int step = 0; intent != null && step < 8; step++) {
                Activity activity = AppRunner.launch(intent);
                String name = activity.getClass().getSimpleName();
                AppRunner.screenshot(activity, step + "-" + name);
                chain.append(step == 0 ? "" : " -> ").append(name);
                intent = AppRunner.next(activity);
            }
            System.out.println("START: " + chain + "  (screens in target/screens/)");
        } finally {
            servers.stop();
        }
    }
}
