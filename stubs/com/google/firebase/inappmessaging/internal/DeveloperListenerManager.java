// Stand-in for an internal of firebase-inappmessaging (not served): the developer listener manager, used only as a type.
package com.google.firebase.inappmessaging.internal;

public class DeveloperListenerManager {
}
