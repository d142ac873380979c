/*
 * Keeps app-wide audio settings for ads and passes them on to the MobileAds SDK only once its
 * initialization flag is set, and turns mediation response info into a short adapter name.
 */
package com.zenrolio.foundation.advertising.admob

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.ResponseInfo

object AdMobAdProvider {
    /**
     * Gates every MobileAds call below; while false, volume and mute changes are only stored here.
     */
    internal var adMobInitialized: Boolean = false
    const val TEST_BANNER_ID = "ca-app-pub-3940256099942544/9214589741"
    const val TEST_INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712"
    const val TEST_REWARDED_ID = "ca-app-pub-3940256099942544/5224354917"
    const val TEST_NATIVE_ID = "ca-app-pub-3940256099942544/2247696110"
    const val TEST_NATIVE_VIDEO_ID = "ca-app-pub-3940256099942544/1044960115"
    const val TEST_APP_OPEN_ID = "ca-app-pub-3940256099942544/9257395921"
    internal var appMuted: Boolean = true
    internal var appVolume: Float = 1.0f

    @JvmStatic
    fun getAdapterName(info: ResponseInfo): String {
        // A class name like "a.b.FooAdapter" becomes "FooAdapter"; a null name falls back to
        // "AdMobAdapter".
        return info.mediationAdapterClassName?.substringAfterLast('.') ?: "AdMobAdapter"
    }

    fun setAppVolume(volume: Float) {
        appVolume = volume
        // The value is stored before this check, so it is recorded even before initialization; any
        // Throwable from the SDK call is swallowed.
        if (adMobInitialized) {
            try {
                MobileAds.setAppVolume(appVolume)
            } catch (_: Throwable) {
            }
        }
    }

    fun setAppMuted(muted: Boolean) {
        appMuted = muted
        // Same pattern as the volume setter: store first, apply only after initialization, and
        // ignore failures.
        if (adMobInitialized) {
            try {
                MobileAds.setAppMuted(appMuted)
            } catch (_: Throwable) {
            }
        }
    }
}
