// Stand-in for an internal of firebase-inappmessaging (not served): its logging helper.
package com.google.firebase.inappmessaging.internal;

import android.util.Log;

public final class Logging {
    private Logging() {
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
