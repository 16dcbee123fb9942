package app.window;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window set-up shared by the screens, called in this order from onCreate: the panel's
 * right-to-left setting, the status bar, the navigation bar, and keeping the screen on.
 */
public final class WindowHelper {

    private WindowHelper() {
    }

    /** Lays the screen out right to left when the panel's is_rtl setting is on. */
    public static void setupWindow(Activity activity) {
        if (activity.getSharedPreferences("setting_streambox", Context.MODE_PRIVATE).getBoolean("is_rtl", false)) {
            activity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    /** Hides the status bar. */
    public static void setupStatusBar(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Hides the navigation bar; a swipe shows it for a moment. */
    public static void setFullScreen(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static void keepScreenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** Fails at once, rather than later, when a dialog has no window. */
    public static void checkNotNull(Window window) {
        if (window == null) {
            throw new NullPointerException("window");
        }
    }
}
