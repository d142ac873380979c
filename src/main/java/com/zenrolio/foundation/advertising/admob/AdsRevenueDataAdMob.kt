package com.zenrolio.foundation.advertising.admob

import unnamed.AdFormat
import unnamed.AdNetwork

/**
 * One paid ad impression as an ad revenue event reports it. valueMicros is in millionths of the
 * currency unit (1.25 is 1_250_000). The nullable fields are what the ad's response info may not
 * tell (the serving ad source, its mediation group and A/B test, the creative and the DSP).
 */
public data class AdsRevenueDataAdMob(
    val valueMicros: Long,
    val currency: String,
    val adPlatform: AdNetwork,
    val adSource: String?,
    val adUnitName: String,
    val adFormat: AdFormat,
    val placement: String?,
    val adSourceId: String?,
    val adSourceInstanceName: String?,
    val adSourceInstanceId: String?,
    val mediationGroupName: String?,
    val mediationAbTestName: String?,
    val mediationAbTestVariant: String?,
    val creativeId: String?,
    val dspName: String?,
    val dspId: String?,
)
