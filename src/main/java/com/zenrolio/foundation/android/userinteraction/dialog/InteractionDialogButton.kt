/*
 * Parcelable button config holding the string resource for its label.
 */
package com.zenrolio.foundation.android.userinteraction.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class InteractionDialogButton(
    val textResId: Int,
) : Parcelable
