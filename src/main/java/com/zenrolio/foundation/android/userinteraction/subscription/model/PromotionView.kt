/*
 * Groups three Int values, image, title and subtitle, into one Parcelable object.
 */
package com.zenrolio.foundation.android.userinteraction.subscription.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromotionView(
    val image: Int,
    val title: Int,
    val subtitle: Int
) : Parcelable
