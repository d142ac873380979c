package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

/**
 * Window set-up of the camera screen, run in onCreate before the content is set. The screen draws
 * behind the system bars; the top guideline is moved below the status bar and the navigation bar
 * view takes the height of the bottom bar, each time the insets change.
 */
fun CameraActivity.initActivity() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { decorView, insets ->
        val guideline = topGuideline.value
        val guideParams = guideline.layoutParams as ConstraintLayout.LayoutParams
        // The top ignores visibility, so the guideline keeps its place while the bars are hidden.
        guideParams.guideBegin = insets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.systemBars()).top
        guideline.layoutParams = guideParams
        val navigationBar = navigationBarView.value
        val navigationParams: ViewGroup.LayoutParams = navigationBar.layoutParams
        navigationParams.height = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        navigationBar.layoutParams = navigationParams
        ViewCompat.onApplyWindowInsets(decorView, insets)
    }
}

/**
 * Adds observer to this lifecycle; it hears the events from the current state on.
 */
fun Lifecycle.observeLifecycle(observer: LifecycleObserver) {
    addObserver(observer)
}

/**
 * Registers callback under the contract it names; I is that contract's input (the permission
 * name for a permission request). Like every registration it must happen before the activity is
 * started, so it is called while the activity is constructed.
 */
@Suppress("UNCHECKED_CAST")
fun <I> ComponentActivity.registerForResult(callback: ActivityCallback): ActivityResultLauncher<I> =
    registerForActivityResult(callback.contract as ActivityResultContract<I, Any?>, callback)

/**
 * Runs action on every click of this view; its result is not used.
 */
fun View.setOnClickAction(action: () -> Any?) {
    setOnClickListener { action() }
}

/**
 * Puts the views back at the dimmed alpha the camera controls rest at (0.6, where their fade-in
 * ends), so a fade cut short by the screen stopping does not leave them half shown. Absent views
 * are skipped.
 */
fun nudgeAlpha(vararg views: View?) {
    for (view in views) {
        view?.alpha = 0.6f
    }
}
