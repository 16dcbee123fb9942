// Stand-in for com.google.android.datatransport.Encoding (transport-api, not served), used only as a type.
package com.google.android.datatransport;

public final class Encoding {
}
