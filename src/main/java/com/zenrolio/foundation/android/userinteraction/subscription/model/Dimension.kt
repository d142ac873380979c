/*
 * A sealed parcelable size value, whose only variant here is a fixed integer size.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal sealed interface Dimension : Parcelable {

    @Parcelize
    data class Fixed(val size: Int) : Dimension
}
