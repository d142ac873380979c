/*
 * Immutable revenue record whose monetizationNetwork may be null.
 */
package com.zenrolio.foundation.advertising.admob

public data class AdsRevenueData(
    val valueMicros: Long,
    val currencyCode: String,
    val mediationNetwork: String,
    val monetizationNetwork: String?,
)
