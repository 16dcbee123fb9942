package app.taldezo;

import async.SuspendCallback;

import com.onesignal.inAppMessages.internal.InAppMessage;

/**
 * Storage for in-app messages; each call completes through the continuation it is given.
 */
public interface InAppMessageRepository {
    Object cleanCachedTaldeZo(SuspendCallback continuation);

    Object listTaldeZo(SuspendCallback continuation);

    Object saveInAppMessage(InAppMessage inAppMessage, SuspendCallback continuation);
}
