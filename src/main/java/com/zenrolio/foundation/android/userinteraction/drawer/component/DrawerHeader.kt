/*
 * Header image that counts quick taps to unlock the debug menu. dispatchTouchEvent notes where
 * each touch starts. On a release within the touch slop it counts a tap and posts
 * ResetTapsRunnable to run 500 ms later. The next touch-down cancels that runnable, so it runs
 * only after a pause. Enough taps either report that the menu is already on, turn it on when the
 * auth code is skipped, or ask for the code in a dialog.
 */
package com.zenrolio.foundation.android.userinteraction.drawer.component

import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import com.zenrolio.foundation.android.AndroidApp
import com.zenrolio.foundation.android.userinteraction.R
import debugdrawer.EnabledToastRunnable
import debugdrawer.NegativeButtonClickListener
import debugdrawer.ResetTapsRunnable
import debugdrawer.ToastRunnable
import debugmenu.DebugMenuSettings
import dialogs.InputDialogClickListener
import kotlin.math.pow
import kotlin.math.sqrt

class DrawerHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    companion object

    private var touchDownPoint = PointF(0f, 0f)
    /**
     * Largest movement in pixels, scaled for the device, that still counts as a tap.
     */
    private val touchSlop: Int = ViewConfiguration.get(getContext()).scaledTouchSlop
    private var tapCount = 0
    private val handler = Handler(Looper.getMainLooper())

    // Repeated taps on the header unlock the debug menu.
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchDownPoint = PointF(event.x, event.y)
                // Clears only what this handler posted, the pending ResetTapsRunnable; toasts go
                // through separate Handlers and are not cancelled.
                handler.removeCallbacksAndMessages(null)
            }
            MotionEvent.ACTION_UP -> {
                // Straight-line distance between the down and up points; down at (10, 10) and up
                // at (13, 14) gives 5, which counts as a tap if touchSlop is greater than 5.
                val diff: Float =
                    sqrt(
                        (event.x - touchDownPoint.x).toDouble().pow(2.0).toFloat() +
                                (event.y - touchDownPoint.y).toDouble().pow(2.0).toFloat(),
                    )
                if (diff < touchSlop) {
                    tapCount++
                    handler.postDelayed(ResetTapsRunnable(this), 500)
                    // This check comes first: with the menu already on, every tap from the third
                    // one gives this toast, and the five-tap branch is never reached.
                    if (DebugMenuSettings.isDebugMenuEnabled && tapCount >= 3) {
                        val context = AndroidApp.getInstance()
                        Handler(Looper.getMainLooper()).post(ToastRunnable(context, "No need, menu is already enabled", 0))
                    } else if (tapCount >= 5) {
                        if (DebugMenuSettings.isAuthCodeSkipped) {
                            val context = AndroidApp.getInstance()
                            Handler(Looper.getMainLooper()).post(EnabledToastRunnable(context, "Debug menu is enabled", 0))
                            DebugMenuSettings.isDebugMenuEnabled = true
                        } else {
                            // Inflated without a parent because AlertDialog attaches it through
                            // setView.
                            val dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dbg_dialog_debug_menu_auth, null, false) as ViewGroup
                            AlertDialog.Builder(getContext())
                                .setTitle("Input text")
                                .setView(dialogView)
                                .setPositiveButton(android.R.string.ok, InputDialogClickListener(dialogView, 2))
                                .setNegativeButton(android.R.string.cancel, NegativeButtonClickListener())
                                .show()
                        }
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Returning true claims the gesture at ACTION_DOWN, so ACTION_UP keeps reaching
     * dispatchTouchEvent.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return true
    }
}
