/*
 * A stage described only by its title string resource, parcelled as that single int and shown by
 * FeedbackActivity through StageFragment.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

class InputStage(
    @StringRes override val title: Int
) : TitledStage(title = title) {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the title is written; InputStageCreator reads it back as the sole constructor argument.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(title)
    }

    class InputStageCreator : Parcelable.Creator<InputStage> {
        override fun createFromParcel(parcel: Parcel): InputStage {
            return InputStage(parcel.readInt())
        }

        override fun newArray(size: Int): Array<InputStage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InputStage> = InputStageCreator()
    }
}
