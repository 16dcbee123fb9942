// Stand-in for an internal of firebase-inappmessaging (not served): its logging helper under its minified name.
package W4;

import android.util.Log;

public final class l_2 {
    private l_2() {
    }

    /** logd */
    public static void p0(String message) {
        Log.d("FIAM.Headless", message);
    }

    /** logi */
    public static void q0(String message) {
        Log.i("FIAM.Headless", message);
    }
}
