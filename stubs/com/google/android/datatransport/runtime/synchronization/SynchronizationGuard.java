// Stand-in for an internal of transport-runtime (not served): SynchronizationGuard, for its CriticalSection.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
    /** SynchronizationGuard.CriticalSection */
    interface CriticalSection {
        Object b();
    }
}
