// Stand-in for androidx.activity.SystemBarStyle of androidx.activity 1.8+ (the build is held at
// activity 1.2.4, whose core dependency links against API 29); only the members the app calls.
package androidx.activity

import androidx.annotation.ColorInt

/**
 * Colour and icon style of one system bar for enableEdgeToEdge: the bar is filled with scrim, and
 * dark bars get light icons, light bars dark icons.
 */
class SystemBarStyle private constructor(
    @ColorInt val scrim: Int,
    val isDark: Boolean,
) {
    companion object {
        /**
         * A dark bar (light icons) with the given fill, e.g. Color.TRANSPARENT.
         */
        @JvmStatic
        fun dark(@ColorInt scrim: Int): SystemBarStyle = SystemBarStyle(scrim, true)

        /**
         * A light bar (dark icons). darkScrim is what the real API uses where the system cannot
         * draw dark icons (before API 23); this stand-in does the same.
         */
        @JvmStatic
        fun light(@ColorInt scrim: Int, @ColorInt darkScrim: Int): SystemBarStyle =
            SystemBarStyle(if (android.os.Build.VERSION.SDK_INT >= 23) scrim else darkScrim, false)
    }
}
