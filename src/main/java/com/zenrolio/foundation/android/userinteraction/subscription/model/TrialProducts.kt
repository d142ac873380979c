/*
 * Holds three discounted products as a sealed Parcelable with two variants, Discount and Standard,
 * that share one shape. Each variant writes first, second and third with writeParcelable and reads
 * them back in that same order. The constructors are private, so in this code only each
 * CREATOR.createFromParcel builds instances.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable

sealed interface TrialProducts : Parcelable {

    val first: ProductWithDiscount
    val second: ProductWithDiscount
    val third: ProductWithDiscount

    /**
     * Parcel layout matches Standard field for field, so the bytes alone cannot tell the two
     * apart; the caller must pick the matching CREATOR.
     */
    data class Discount private constructor(
        override val first: ProductWithDiscount,
        override val second: ProductWithDiscount,
        override val third: ProductWithDiscount,
    ) : TrialProducts {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(first, flags)
            out.writeParcelable(second, flags)
            out.writeParcelable(third, flags)
        }

        companion object CREATOR : Parcelable.Creator<Discount> {

            override fun createFromParcel(parcel: Parcel): Discount {
                // All three products are required: if any of them reads back as null, the !!
                // throws.
                return Discount(
                    first = parcel.readParcelableCompat()!!,
                    second = parcel.readParcelableCompat()!!,
                    third = parcel.readParcelableCompat()!!,
                )
            }

            override fun newArray(size: Int): Array<Discount?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same three fields and layout as Discount; only the type tells the two apart.
     */
    data class Standard private constructor(
        override val first: ProductWithDiscount,
        override val second: ProductWithDiscount,
        override val third: ProductWithDiscount,
    ) : TrialProducts {

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(first, flags)
            out.writeParcelable(second, flags)
            out.writeParcelable(third, flags)
        }

        companion object CREATOR : Parcelable.Creator<Standard> {

            override fun createFromParcel(parcel: Parcel): Standard {
                return Standard(
                    first = parcel.readParcelableCompat()!!,
                    second = parcel.readParcelableCompat()!!,
                    third = parcel.readParcelableCompat()!!,
                )
            }

            override fun newArray(size: Int): Array<Standard?> {
                return arrayOfNulls(size)
            }
        }
    }
}
