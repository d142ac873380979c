/*
 * Carries the purchase screen's settings, such as product, app name resource, texts, theme and
 * sound, vibration and dark-theme flags, through a Parcel. writeToParcel and the private Parcel
 * constructor must handle fields in the same order, or values land in the wrong properties.
 */
package com.zenrolio.foundation.android.userinteraction.purchase

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.zenrolio.foundation.applicationmanagement.market.Product
import zenvetec.mirror.free.R

internal data class PurchaseFlowConfig @JvmOverloads constructor(
    val product: Product,
    @StringRes val appName: Int,
    val featureTitle: String = "",
    val featureSummary: String = "",
    val supportSummary: String = "",
    val placement: String = "",
    val theme: Int = R.style.Theme_Purchase,
    val isDarkTheme: Boolean = false,
    val isVibrationEnabled: Boolean = false,
    val isSoundEnabled: Boolean = false
) : Parcelable {
    /**
     * Reads fields in writeToParcel's exact order; the !! calls throw if the Parcel holds a null
     * product or string.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readParcelable(PurchaseFlowConfig::class.java.classLoader)!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(product, flags)
        out.writeInt(appName)
        out.writeString(featureTitle)
        out.writeString(featureSummary)
        out.writeString(supportSummary)
        out.writeString(placement)
        out.writeInt(theme)
        // Booleans are written as 1 or 0 and read back as true for any nonzero value.
        out.writeInt(if (isDarkTheme) 1 else 0)
        out.writeInt(if (isVibrationEnabled) 1 else 0)
        out.writeInt(if (isSoundEnabled) 1 else 0)
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * rebuild instances.
     */
    internal companion object CREATOR : Parcelable.Creator<PurchaseFlowConfig> {
        override fun createFromParcel(parcel: Parcel) = PurchaseFlowConfig(parcel)
        override fun newArray(size: Int) = arrayOfNulls<PurchaseFlowConfig?>(size)
    }
}
