/*
 * A drawable resource paired with a height and a width, parcelable so it can be passed between
 * Android components. Both sizes default to a fixed 74.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class AppImage(
    @DrawableRes val resId: Int,
    val height: Dimension = Dimension.Fixed(74),
    val width: Dimension = Dimension.Fixed(74),
) : Parcelable {
    /**
     * The single size becomes a fixed dimension for both axes, so AppImage(id, 48) gives a 48 by
     * 48 image.
     */
    constructor(@DrawableRes resId: Int, dimensionSize: Int) : this(resId, Dimension.Fixed(dimensionSize))
    constructor(@DrawableRes resId: Int, dimension: Dimension) : this(resId, dimension, dimension)
}
