// Stand-in for an internal of play-services-measurement (not served): a flag group's interface, used only as a type under its minified name.
package com.google.android.gms.internal.measurement;

public interface H4_2 {
}
