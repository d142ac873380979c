/*
 * Groups three Products into one Parcelable, with @Parcelize generating the parcel code from the
 * constructor properties.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcelable
import com.zenrolio.foundation.applicationmanagement.market.Product
import kotlinx.parcelize.Parcelize

@Parcelize
data class InAppProducts(
    val first: Product,
    val second: Product,
    val third: Product
) : Parcelable
