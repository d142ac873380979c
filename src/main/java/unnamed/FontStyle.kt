/*
 * Maps each supported style to its Typeface style constant; DEFAULT is plain Typeface.NORMAL.
 */
package unnamed

import android.graphics.Typeface

/**
 * Styles a typeface can be created in; style is the matching Typeface style constant.
 */
enum class FontStyle(val style: Int) {
    DEFAULT(Typeface.NORMAL),
}
