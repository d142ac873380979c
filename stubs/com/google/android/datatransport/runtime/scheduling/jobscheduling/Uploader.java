// Stand-in for the Google data transport runtime's Uploader (com.google.android.datatransport:transport-runtime, used by Firebase, not served): there is no transport backend, so nothing is ever uploaded.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public final class Uploader {

    /**
     * The runtime's critical section that resets the client health metrics after an upload. No
     * upload happens here, so there is nothing to reset; the section's result is null, as the
     * runtime's is.
     */
    public static Object c(Uploader uploader) {
        return null;
    }
}
