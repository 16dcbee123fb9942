// Stand-in for an internal of firebase-inappmessaging (not served): the impression rate limit, used only as a type.
package com.google.firebase.inappmessaging.model;

public final class RateLimit {
}
