// Stand-in for com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay (firebase-inappmessaging, not served).
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl;
import com.google.firebase.inappmessaging.model.InAppMessage;

public interface FirebaseInAppMessagingDisplay {
    /**
     * Takes the concrete callbacks, not their interface.
     */
    void displayMessage(InAppMessage inAppMessage, DisplayCallbacksImpl callbacks);
}
