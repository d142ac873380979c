/*
 * Carries the theme resources, placement, analytics type and feedback flags for a subscription
 * flow chosen by a SubscriptionType2. It writes them to a Parcel in a fixed order that the reading
 * side behind CREATOR has to match.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StyleRes
import subscription.SubscriptionConfig2Creator

data class SubscriptionConfig2(
    val type: SubscriptionType2,
    @param:StyleRes val theme: Int,
    val placement: String,
    val analyticsType: String,
    @param:StyleRes val noInternetDialogTheme: Int,
    @param:StyleRes val interactionDialogTheme: Int,
    val darkTheme: Boolean,
    val vibrationEnabled: Boolean,
    val soundEnabled: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The type goes through writeParcelable, which also records its class, unlike the
        // primitive writes after it.
        out.writeParcelable(type, flags)
        out.writeInt(theme)
        out.writeString(placement)
        out.writeString(analyticsType)
        out.writeInt(noInternetDialogTheme)
        out.writeInt(interactionDialogTheme)
        // Flags are stored as ints, 1 for true and 0 for false.
        out.writeInt(if (darkTheme) 1 else 0)
        out.writeInt(if (vibrationEnabled) 1 else 0)
        out.writeInt(if (soundEnabled) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionConfig2> = SubscriptionConfig2Creator()

    }
}
