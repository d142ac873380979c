/*
 * Wraps a title string resource id as a Parcelable stage, writing and reading that single int so
 * the stage survives a parcel round trip.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import android.os.Parcel
import android.os.Parcelable
import com.zenrolio.foundation.android.userinteraction.TextValue

internal class IssueStage(val titleRes: Int) : TitledStage(titleRes) {

    /**
     * The issue is the stage's title; the stage holds no further description to show under it.
     */
    val titleResId: Int get() = titleRes
    val issue: TextValue? get() = null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IssueStage> = object : Parcelable.Creator<IssueStage> {
            override fun createFromParcel(parcel: Parcel): IssueStage {
                // Must read fields in the same order and count that writeToParcel writes them,
                // which here is only the title id.
                return IssueStage(parcel.readInt())
            }

            override fun newArray(size: Int): Array<IssueStage?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(titleRes)
    }
}
