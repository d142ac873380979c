/*
 * Theme lookups for fonts and colors. getAppTypeface tries the fontFamily attribute as a font
 * resource first, then as a family name, and falls back to Typeface.DEFAULT. createTypeface
 * derives a styled variant from any typeface, such as the one getAppTypeface returns.
 * getColorFromAttr resolves a color attribute against the same theme.
 */
package unnamed

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/**
 * The typeface the theme sets as android:fontFamily: a font resource or a family name. Without
 * one, or when the font cannot be loaded, the system default.
 */
fun Context.getAppTypeface(): Typeface {
    val value = TypedValue()
    if (theme.resolveAttribute(android.R.attr.fontFamily, value, true)) {
        if (value.resourceId != 0) {
            // ResourcesCompat.getFont throws Resources.NotFoundException, a RuntimeException, when
            // the resource cannot be found. Catching it turns that into null, so the family-name
            // branch below is tried next.
            val font = try {
                ResourcesCompat.getFont(this, value.resourceId)
            } catch (e: RuntimeException) {
                null
            }
            if (font != null) {
                return font
            }
        }
        if (value.string != null) {
            return Typeface.create(value.string.toString(), Typeface.NORMAL)
        }
    }
    return Typeface.DEFAULT
}

/**
 * typeface in the given style.
 */
fun Context.createTypeface(typeface: Typeface, style: FontStyle): Typeface = Typeface.create(typeface, style.style)

/**
 * The color a theme attribute points to, whether it names a color resource or holds the color
 * itself.
 */
fun Context.getColorFromAttr(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    // A nonzero resourceId means the attribute refers to a color resource, which is then looked
    // up. Otherwise data already holds the ARGB value.
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}
