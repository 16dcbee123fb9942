// Stand-in for an internal of firebase-inappmessaging (not served): the in-app message model, used only as a type.
package com.google.firebase.inappmessaging.model;

public abstract class InAppMessage {
}
