/*
 * Parcelable settings for a discount block, whose only variant here is the advanced one: discount,
 * end date, campaign image and text, and expiry colours.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
internal sealed interface DiscountBlockConfig : Parcelable {

    /**
     * campaignText may be null; both expiry values are packed colour ints, not resource ids.
     */
    @Parcelize
    data class Advanced(
        val discount: Int,
        val endDate: Date,
        @DrawableRes val campaignImageResId: Int,
        val campaignText: CharSequence?,
        @ColorInt val expiryTextColor: Int,
        @ColorInt val expiryBackgroundColor: Int,
    ) : DiscountBlockConfig
}
