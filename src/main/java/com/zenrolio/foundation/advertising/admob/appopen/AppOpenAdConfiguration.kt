/*
 * Holds the ad unit id and the minimum gap in seconds between app-open ads.
 */
package com.zenrolio.foundation.advertising.admob.appopen

data class AppOpenAdConfiguration(
    val adUnitId: String,
    val frequencyCapSeconds: Int = DEFAULT_FREQ_CAP_SECONDS,
) {
    companion object {
        const val DEFAULT_FREQ_CAP_SECONDS: Int = 60
    }
}
