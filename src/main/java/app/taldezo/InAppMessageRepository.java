/*
 * Declares cleanCachedTaldeZo, listTaldeZo and saveInAppMessage, each taking a Kotlin Continuation
 * and returning Object.
 */
package app.taldezo;

import kotlin.coroutines.Continuation;

import com.onesignal.inAppMessages.internal.InAppMessage;

public interface InAppMessageRepository {
    Object cleanCachedTaldeZo(Continuation continuation);

    Object listTaldeZo(Continuation continuation);

    Object saveInAppMessage(InAppMessage inAppMessage, Continuation continuation);
}
