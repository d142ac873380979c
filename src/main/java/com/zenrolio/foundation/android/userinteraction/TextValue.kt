package com.zenrolio.foundation.android.userinteraction

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import androidx.annotation.StringRes

/**
 * A text given as a string resource, resolved only when it is shown, so it follows the current
 * configuration.
 */
class TextValue(@StringRes val resId: Int)

/**
 * The text with the resource's styling (bold, links, ...) kept as spans.
 */
fun TextValue.toSpannable(context: Context): Spannable = SpannableString(context.getText(resId))
