/*
 * Holds the content and flags for a bottom-sheet dialog and carries them between components as a
 * Parcelable. The constructor requires at least one button. writeToParcel and createFromParcel
 * must stay in the same field order, since the parcel has no field names, only a sequence of
 * values. Each nullable object is preceded by an int marker, 0 for null and 1 for present, and
 * each boolean is written as an int.
 */
package com.zenrolio.foundation.android.userinteraction.dialog

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.StyleRes

internal class BottomSheetDialogConfig(
    val title: CharSequence?,
    val message: CharSequence?,
    val image: BottomSheetDialogImage?,
    val primaryButton: BottomSheetButton?,
    val secondaryButton: BottomSheetButton?,
    val showCloseButton: Boolean,
    val nightMode: Boolean,
    val edgeToEdge: Boolean,
    val fullWidth: Boolean,
    val cancellable: Boolean,
    @StyleRes val theme: Int,
) : Parcelable {
    /**
     * Runs on direct construction and on unparceling alike, so a parcel holding two null buttons
     * throws IllegalArgumentException when read.
     */
    init {
        require(primaryButton != null || secondaryButton != null) {
            "At least one button must be provided"
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        TextUtils.writeToParcel(title, out, flags)
        TextUtils.writeToParcel(message, out, flags)

        // Marker 0 means null and nothing follows; marker 1 is followed by the image's own parcel
        // data, which the reader consumes only when the marker is not 0.
        if (image == null) out.writeInt(0)
        else {
            out.writeInt(1)
            image.writeToParcel(out, flags)
        }

        if (primaryButton == null) out.writeInt(0)
        else {
            out.writeInt(1)
            primaryButton.writeToParcel(out, flags)
        }

        if (secondaryButton == null) out.writeInt(0)
        else {
            out.writeInt(1)
            secondaryButton.writeToParcel(out, flags)
        }

        // Booleans are written as 1 or 0; the reader treats any non-zero int as true.
        out.writeInt(if (showCloseButton) 1 else 0)
        out.writeInt(if (nightMode) 1 else 0)
        out.writeInt(if (edgeToEdge) 1 else 0)
        out.writeInt(if (fullWidth) 1 else 0)
        out.writeInt(if (cancellable) 1 else 0)
        out.writeInt(theme)
    }

    /**
     * 0 means the parcel contains no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * to rebuild it from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<BottomSheetDialogConfig> {
        /**
         * Named arguments are evaluated in source order, so the fields are read in the exact order
         * writeToParcel wrote them; swapping two lines here would misread every later value.
         */
        override fun createFromParcel(parcel: Parcel) = BottomSheetDialogConfig(
            title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            message = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            image = if (parcel.readInt() == 0) null else BottomSheetDialogImage.CREATOR.createFromParcel(parcel),
            primaryButton = if (parcel.readInt() == 0) null else BottomSheetButton.CREATOR.createFromParcel(parcel),
            secondaryButton = if (parcel.readInt() == 0) null else BottomSheetButton.CREATOR.createFromParcel(parcel),
            showCloseButton = parcel.readInt() != 0,
            nightMode = parcel.readInt() != 0,
            edgeToEdge = parcel.readInt() != 0,
            fullWidth = parcel.readInt() != 0,
            cancellable = parcel.readInt() != 0,
            theme = parcel.readInt(),
        )

        /**
         * Needed by Parcelable.Creator to build typed arrays when a parcel holds several configs.
         */
        override fun newArray(size: Int) = arrayOfNulls<BottomSheetDialogConfig>(size)
    }
}
