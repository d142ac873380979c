// Stand-in for the Google data transport runtime's ClientHealthMetricsStore (com.google.android.datatransport:transport-runtime, used by Firebase, not served).
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface ClientHealthMetricsStore {
    /**
     * The runtime's client metrics (ClientMetrics there).
     */
    Object loadClientMetrics();
}
