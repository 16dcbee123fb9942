// Stand-in for an internal of firebase-inappmessaging (not served): a triggered in-app message.
package com.google.firebase.inappmessaging.model;

public final class TriggeredInAppMessage {
    /** the message */
    public final InAppMessage a;
    /** the trigger name */
    public final String b;

    public TriggeredInAppMessage(InAppMessage message, String trigger) {
        this.a = message;
        this.b = trigger;
    }
}
