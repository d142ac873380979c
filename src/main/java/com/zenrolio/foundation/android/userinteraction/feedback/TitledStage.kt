package com.zenrolio.foundation.android.userinteraction.feedback

import android.os.Parcelable

import androidx.annotation.StringRes

/**
 * Abstract rather than sealed, because QuestionStage and InputStage are Java classes, which may
 * not extend a Kotlin sealed class; a when over stages needs an else branch.
 */
abstract class TitledStage(
    @StringRes stageTitleRes: Int
) : Parcelable
