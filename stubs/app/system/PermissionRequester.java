// Plain stand-in for a system-service helper of firebase-messaging (not served).
package app.system;

import android.app.NotificationManager;
import android.content.Context;

public final class PermissionRequester {
    private PermissionRequester() {
    }

    public static Object getNotificationManager(Context context) {
        return context.getSystemService(NotificationManager.class);
    }
}
