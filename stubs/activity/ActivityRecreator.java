// Stand-in for appcompat's ActivityRecreator internals under an invented package: the reflected ActivityThread stop methods.
package activity;

import android.app.Activity;
import android.os.IBinder;

import java.lang.reflect.Method;

public final class ActivityRecreator {
    public static final Method performStopWithReason = find(IBinder.class, Boolean.TYPE, String.class);
    public static final Method performStop = find(IBinder.class, Boolean.TYPE);

    private ActivityRecreator() {
    }

    private static Method find(Class<?>... types) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", types);
            method.setAccessible(true);
            return method;
        } catch (Throwable t) {
            return null;
        }
    }
}
