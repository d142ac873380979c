/*
 * Works through the window's insets controller and handles the status and navigation bars
 * independently. For example, setup(true, false) shows the status bar and hides the navigation
 * bar.
 */
package behavior

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Shows or hides the system bars over a screen that is drawn edge to edge. A hidden bar comes back
 * transiently with a swipe from the screen edge.
 */
class EdgeToEdgeBehavior(private val activity: Activity) {

    /**
     * Call in onCreate, after super.onCreate, when the window exists.
     */
    fun setup(statusBarVisible: Boolean, navigationBarVisible: Boolean) {
        val window = activity.window
        // Returns without changing either bar when no controller is available.
        val controller = WindowCompat.getInsetsController(window, window.decorView) ?: return
        // Set before the show and hide calls, so the swipe behaviour is already in place when a
        // bar disappears.
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        if (statusBarVisible) {
            controller.show(WindowInsetsCompat.Type.statusBars())
        } else {
            controller.hide(WindowInsetsCompat.Type.statusBars())
        }
        if (navigationBarVisible) {
            controller.show(WindowInsetsCompat.Type.navigationBars())
        } else {
            controller.hide(WindowInsetsCompat.Type.navigationBars())
        }
    }
}
