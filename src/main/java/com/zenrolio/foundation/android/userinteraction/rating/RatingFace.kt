package com.zenrolio.foundation.android.userinteraction.rating

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * What RatingScreen shows for one star rating: the face image and the text under the stars.
 */
internal data class RatingFace(@DrawableRes val faceId: Int, @StringRes val textId: Int)
