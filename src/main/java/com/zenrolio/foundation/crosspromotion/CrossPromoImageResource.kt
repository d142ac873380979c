/*
 * Wraps a cache key for a cross-promotion image so it can travel in a Parcel as one string and be
 * rebuilt through the CREATOR Android finds on the class.
 */
package com.zenrolio.foundation.crosspromotion

import android.os.Parcel
import android.os.Parcelable

public data class CrossPromoImageResource(public val cacheKey: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cacheKey)
    }

    public class CrossPromoImageResourceCreator : Parcelable.Creator<CrossPromoImageResource> {
        override fun createFromParcel(parcel: Parcel): CrossPromoImageResource {
            // The key is read from the same position writeToParcel wrote it; the assertion throws
            // on a null entry.
            return CrossPromoImageResource(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CrossPromoImageResource?> {
            return arrayOfNulls(size)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<CrossPromoImageResource> = CrossPromoImageResourceCreator()
    }
}
