// Stand-in for com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay (firebase-inappmessaging, not served).
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplay {
    void displayMessage(F4.h_2 inAppMessage, C1.b_2 callbacks);
}
