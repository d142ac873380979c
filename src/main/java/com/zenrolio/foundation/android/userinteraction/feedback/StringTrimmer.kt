/*
 * A reusable function object that strips leading and trailing whitespace.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

internal object StringTrimmer : (String) -> String {
    override fun invoke(text: String) = text.trim()
}
