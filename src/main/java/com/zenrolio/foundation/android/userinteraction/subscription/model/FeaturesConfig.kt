/*
 * Pairs a features set with the orientation to lay it out in, vertical by default.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import subscription.Orientation

@Parcelize
internal data class FeaturesConfig(
    val features: Features,
    val orientation: Orientation = Orientation.VERTICAL,
) : Parcelable
