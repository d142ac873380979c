// Stand-in for the Google data transport runtime (com.google.android.datatransport:transport-runtime, used by Firebase, not served): there is no transport backend, so no uploads are pending and none are scheduled.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public final class WorkInitializer {

    /**
     * The runtime's scheduling of pending event uploads for every transport context.
     */
    public static void b(WorkInitializer initializer) {
    }

    /**
     * The critical section of that scheduling, run under the runtime's synchronization guard:
     * schedules an upload for each active transport context and returns null. The stand-in has no
     * contexts, so it schedules nothing.
     */
    public static Object a(WorkInitializer initializer) {
        return null;
    }
}
