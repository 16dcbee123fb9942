// Stand-in for an internal of firebase-inappmessaging (not served): FirebaseInAppMessaging under its minified name.
package r4;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;

public final class t_2 {
    /** the display callbacks factory */
    public B4.k_2 a;
    /** the registered display */
    public FirebaseInAppMessagingDisplay c;
}
