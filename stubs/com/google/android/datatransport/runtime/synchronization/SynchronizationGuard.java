// Stand-in for the Google data transport runtime's SynchronizationGuard (com.google.android.datatransport:transport-runtime, used by Firebase, not served): here only the critical-section callback.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {

    interface CriticalSection<T> {
        T execute();
    }
}
