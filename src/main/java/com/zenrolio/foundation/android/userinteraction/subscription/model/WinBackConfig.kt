/*
 * Bundles a win-back discount rate, its in-app products and feature resource ids into a Parcelable
 * with hand-written flattening. Fields go out and come back in one fixed order: the rate, then
 * products inline, then a counted list of ids.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.RawRes
import kotlinx.parcelize.parcelableCreator

data class WinBackConfig(
    val discountRate: Int,
    val products: InAppProducts,
    @RawRes val featuresResIds: List<Int>,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(discountRate)
        // Written inline without a class name, so the reader uses the kotlinx.parcelize creator
        // for InAppProducts directly instead of readParcelable.
        products.writeToParcel(out, flags)
        writeInt(featuresResIds.size)
        featuresResIds.forEach { writeInt(it) }
    }

    companion object CREATOR : Parcelable.Creator<WinBackConfig> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            WinBackConfig(
                discountRate = readInt(),
                products = parcelableCreator<InAppProducts>().createFromParcel(this),
                featuresResIds = List(readInt()) { readInt() },
            )
        }

        override fun newArray(size: Int): Array<WinBackConfig?> {
            return arrayOfNulls(size)
        }
    }
}
