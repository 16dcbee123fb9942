// Stand-in for an internal of firebase-inappmessaging (not served): the impression storage client, used only as a type.
package com.google.firebase.inappmessaging.internal;

public class ImpressionStorageClient {
}
