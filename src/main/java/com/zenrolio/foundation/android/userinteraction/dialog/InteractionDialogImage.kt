/*
 * Wraps a drawable resource id as a Parcelable that is written and read as a single int, so
 * InteractionDialogConfig can carry its image through a Parcel.
 */
package com.zenrolio.foundation.android.userinteraction.dialog

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class InteractionDialogImage(@DrawableRes val resId: Int) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resId)
    }

    companion object CREATOR : Parcelable.Creator<InteractionDialogImage> {

        override fun createFromParcel(parcel: Parcel): InteractionDialogImage {
            return InteractionDialogImage(parcel.readInt())
        }

        override fun newArray(size: Int): Array<InteractionDialogImage?> = arrayOfNulls(size)
    }
}
