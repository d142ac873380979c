/*
 * A parcelable feature entry: an image, title and summary string resources, plus optional
 * background drawables.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class Feature(
    @DrawableRes val imageResId: Int,
    @StringRes val titleResId: Int,
    @StringRes val summaryResId: Int,
    @DrawableRes val backgroundResId: Int = 0,
    @DrawableRes val textBackgroundResId: Int = 0,
) : Parcelable
