// Stand-in for an internal of firebase-inappmessaging (not served): the clock, used only as a type.
package com.google.firebase.inappmessaging.internal.time;

public interface Clock {
}
