// Stand-in for the Google data transport runtime's EventStore (com.google.android.datatransport:transport-runtime, used by Firebase, not served): the store of events waiting for upload.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface EventStore {
    /**
     * Deletes events too old to upload; returns how many were deleted.
     */
    int cleanUp();
}
