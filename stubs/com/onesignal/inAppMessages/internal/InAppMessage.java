// Stand-in for an internal of OneSignal (not served): an in-app message, used only as a type.
package com.onesignal.inAppMessages.internal;

public class InAppMessage {
}
