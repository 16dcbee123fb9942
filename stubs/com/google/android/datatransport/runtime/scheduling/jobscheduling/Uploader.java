// Stand-in for an internal of transport-runtime (not served): Uploader.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public final class Uploader {
    /** the work scheduler */
    public Object d;
}
