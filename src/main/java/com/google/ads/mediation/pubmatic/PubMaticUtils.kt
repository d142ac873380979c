package com.google.ads.mediation.pubmatic

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VersionInfo

internal object PubMaticUtils {
    /**
     * Method to check whether a Google Mobile Ads SDK version is at or above a minimum version.
     *
     * @param currentVersion The VersionInfo to check.
     * @param minVersion The VersionInfo containing the minimum SDK version.
     * @return true if `currentVersion` is equal to or above the specified
     * `minVersion`. `false` otherwise.
     */
    private fun isVersionGreaterThanOrEqualTo(currentVersion: VersionInfo, minVersion: VersionInfo): Boolean {
        // Compares major, then minor, then micro. A lower part decides only when all higher parts
        // are equal. For example, 24.3.9 against 24.4.0: the majors tie and minor 3 < 4, so the
        // result is false.
        return if (currentVersion.majorVersion > minVersion.majorVersion) {
            true
        } else if (currentVersion.majorVersion == minVersion.majorVersion) {
            if (currentVersion.minorVersion > minVersion.minorVersion) {
                true
            } else {
                // When the minors are equal, micro decides, so an exactly equal version counts as
                // met.
                currentVersion.minorVersion == minVersion.minorVersion &&
                        currentVersion.microVersion >= minVersion.microVersion
            }
        } else {
            false
        }
    }

    /**
     * Method to check if runtime Google Mobile Ads SDK listens to impressions reported to it
     * by third-party mediation network adapters.
     *
     *
     * @return `true` if the runtime Google Mobile Ads SDK version is 24.4.0 or
     * above, `false` otherwise.
     */
    fun runtimeGmaSdkListensToAdapterReportedImpressions(): Boolean {
        val minVersion = VersionInfo(24, 4, 0)
        return isVersionGreaterThanOrEqualTo(MobileAds.getVersion(), minVersion)
    }
}
