// Stand-in for an internal of firebase-inappmessaging (not served): the schedulers, used only as a type.
package com.google.firebase.inappmessaging.internal;

public class Schedulers {
}
