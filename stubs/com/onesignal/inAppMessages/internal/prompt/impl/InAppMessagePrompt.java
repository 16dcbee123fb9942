// Stand-in for an internal of OneSignal (not served): the in-app message prompt, used only as a type.
package com.onesignal.inAppMessages.internal.prompt.impl;

public abstract class InAppMessagePrompt {
}
