// Stand-in for com.google.firebase.inappmessaging.FirebaseInAppMessaging (firebase-inappmessaging, not served).
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.internal.DisplayCallbacksFactory;

public final class FirebaseInAppMessaging {
    /** the display callbacks factory */
    public DisplayCallbacksFactory a;
    /** the registered display */
    public FirebaseInAppMessagingDisplay c;
}
