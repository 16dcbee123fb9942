// Plain stand-in for helpers of firebase-messaging's notification builder (not served).
package app.messaging;

import android.content.res.Resources;

import java.util.concurrent.atomic.AtomicInteger;

public final class ResourceUtils {
    /** Request codes of the notifications' pending intents, each used once. */
    public static final AtomicInteger requestCodes = new AtomicInteger((int) System.currentTimeMillis());

    private ResourceUtils() {
    }

    /** Whether the resource is a drawable that a notification can show. */
    public static boolean isValidIcon(int resId, Resources resources) {
        try {
            return resources.getDrawable(resId, null) != null;
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }
}
