// Stand-in for an internal of OneSignal (not served): the in-app message prompt under its minified name, used only as a type.
package com.onesignal.inAppMessages.internal.prompt.impl;

public abstract class d_2 {
}
