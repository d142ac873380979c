// Stand-in for androidx.activity.enableEdgeToEdge of androidx.activity 1.8+ (the build is held at
// activity 1.2.4); only the form the app calls.
@file:JvmName("EdgeToEdge")

package androidx.activity

import androidx.core.view.WindowCompat

/**
 * Lets the activity's content draw behind the status and navigation bars, which get the colours
 * and icon styles of the given styles.
 */
fun ComponentActivity.enableEdgeToEdge(
    statusBarStyle: SystemBarStyle,
    navigationBarStyle: SystemBarStyle,
) {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = statusBarStyle.scrim
    window.navigationBarColor = navigationBarStyle.scrim
    WindowCompat.getInsetsController(window, window.decorView)?.let { controller ->
        controller.isAppearanceLightStatusBars = !statusBarStyle.isDark
        controller.isAppearanceLightNavigationBars = !navigationBarStyle.isDark
    }
}
