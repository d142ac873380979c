/*
 * A top-level resolver and a Context extension delegating to it; the file annotation exposes both
 * to Java in class ThemeColors.
 */
@file:JvmName("ThemeColors")

package themes

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/**
 * The colour the context's theme gives to attr, whether the attribute holds a colour value or a
 * colour resource. Throws IllegalArgumentException when the theme does not set it.
 */
@ColorInt
fun resolveColor(context: Context, @AttrRes attr: Int): Int {
    val value = TypedValue()
    require(context.theme.resolveAttribute(attr, value, true)) {
        "Theme attribute ${context.resources.getResourceName(attr)} is not set"
    }
    // A nonzero resourceId goes through ContextCompat.getColor, which gives a colour state list's
    // default colour; otherwise data already holds the colour.
    return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
}

@ColorInt
@JvmName("resolveThemeColor")
fun Context.resolveColor(@AttrRes attr: Int): Int = resolveColor(this, attr)
