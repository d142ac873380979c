/*
 * Combines any number of AdMob interstitial configurations into one interstitial-ads object by
 * spreading them into the base class.
 */
package app.ads3

import com.zenrolio.foundation.advertising.admob.interstitial.AdMobInterstitialAdConfiguration
import com.zenrolio.foundation.android.advertising.integration.interstitial.BaseInterstitialAds

class MultiAdConfiguration(vararg adConfigurations: AdMobInterstitialAdConfiguration) :
    BaseInterstitialAds(*adConfigurations)
