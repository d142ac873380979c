package com.zenrolio.foundation.android.userinteraction.feedback

import android.os.Parcelable

import androidx.annotation.StringRes

/**
 * Sealed, so a when over stages can check QuestionStage and InputStage without an else branch.
 */
sealed class TitledStage(
    @StringRes stageTitleRes: Int
) : Parcelable
