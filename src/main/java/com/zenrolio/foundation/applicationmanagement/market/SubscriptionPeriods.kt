/*
 * Maps each Product kind to its renewal period in two forms. Both functions are when expressions
 * without an else, so a new Product subtype will not compile until both are updated.
 */
package com.zenrolio.foundation.applicationmanagement.market

/**
 * How often each kind of subscription renews: as the ISO 8601 billing period Play uses for its
 * base plan, and in milliseconds for renewal counting (a month counts 30 days, a year 365). A
 * one-time purchase has no period.
 */
object SubscriptionPeriods {
    /**
     * 24 hours of 3600 seconds of 1000 ms. As a Long it keeps the products in Long: the annual 365
     * * 86400000 = 31,536,000,000 is beyond the range of Int.
     */
    private const val DAY_MILLIS = 86400000L

    @JvmStatic
    fun getBillingPeriod(product: Product): String? = when (product) {
        is Product.Subscription.Weekly -> "P1W"
        is Product.Subscription.Monthly -> "P1M"
        is Product.Subscription.Trimonthly -> "P3M"
        is Product.Subscription.Semiannual -> "P6M"
        is Product.Subscription.Annual -> "P1Y"
        is Product.Purchase -> null
    }

    /**
     * 0 for a one-time purchase.
     */
    @JvmStatic
    fun getPeriodMillis(product: Product): Long = when (product) {
        is Product.Subscription.Weekly -> 7 * DAY_MILLIS
        is Product.Subscription.Monthly -> 30 * DAY_MILLIS
        is Product.Subscription.Trimonthly -> 90 * DAY_MILLIS
        is Product.Subscription.Semiannual -> 180 * DAY_MILLIS
        is Product.Subscription.Annual -> 365 * DAY_MILLIS
        is Product.Purchase -> 0L
    }
}
