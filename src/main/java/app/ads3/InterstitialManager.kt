/*
 * Holds AdMob interstitial configurations for a primary and a secondary ad unit, and asks a
 * replaceable adapter to load the primary one on request. Both configurations get the same
 * passthrough interval. The shared instance starts as an empty manager with no primary unit, so
 * load requests do nothing until it is reassigned.
 */
package app.ads3

import adrequests.ClientRequest
import com.zenrolio.foundation.advertising.admob.interstitial.AdMobInterstitialAdConfiguration
import com.zenrolio.foundation.android.advertising.integration.interstitial.DefaultInterstitialAdsAdapter
import com.zenrolio.foundation.android.advertising.integration.interstitial.InterstitialAdsAdapter

class InterstitialManager(
    primaryAdUnitId: String?,
    postitialAdUnitId: String,
    passthroughInterval: Int = 3000
) {
    var adapter: InterstitialAdsAdapter = DefaultInterstitialAdsAdapter()
    val primaryConfig: AdMobInterstitialAdConfiguration? = primaryAdUnitId?.let {
        AdMobInterstitialAdConfiguration(it, false, passthroughInterval = passthroughInterval)
    }
    val secondaryConfig: AdMobInterstitialAdConfiguration =
        AdMobInterstitialAdConfiguration(postitialAdUnitId, true, passthroughInterval = passthroughInterval)

    /**
     * Loads an ad rather than logging one. It returns silently when there is no primary unit or
     * the adapter refuses. Otherwise it hands the adapter the primary configuration together with
     * the request's own ad unit id.
     */
    fun logAdEvent(adRequest: AdRequest2) {
        val adConfig = primaryConfig ?: return
        val adUnitId = adRequest.adUnitId()
        if (!adapter.canLoad(adConfig)) return
        val clientRequest = ClientRequest(adUnitId, adConfig)
        adapter.load(adConfig, clientRequest)
    }

    companion object {
        val EMPTY: InterstitialManager = InterstitialManager(null, "")
        var instance: InterstitialManager = EMPTY
    }
}
