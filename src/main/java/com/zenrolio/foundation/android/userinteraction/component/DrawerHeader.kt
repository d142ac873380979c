/*
 * Turns a run of quick taps on the drawer header image into a gesture that enables the debug menu.
 * dispatchTouchEvent records where each press starts and counts each release that lands within the
 * touch slop. A main-thread Handler resets the count 500 ms after a tap unless the next press
 * cancels that reset first. Five counted taps with a valid signature show a toast and enable the
 * menu. Once the menu is enabled, three taps only show a toast saying so.
 */
package com.zenrolio.foundation.android.userinteraction.component

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import unnamed.BaseApplication
import unnamed.DebugMenu
import kotlin.math.pow
import kotlin.math.sqrt

class DrawerHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val handler = Handler(Looper.getMainLooper())
    private var tapCount = 0

    private val touchSlop: Int
    private var downPoint = PointF(0f, 0f)

    companion object {

        private const val MAX_TAP_TIME = 500
    }


    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downPoint = PointF(event.x, event.y)
                // Dropping the pending reset is what lets taps chain: the count survives as long
                // as each press starts within 500 ms of the previous counted release.
                handler.removeCallbacksAndMessages(null)
            }

            MotionEvent.ACTION_UP -> {
                val x = downPoint.x
                val y = downPoint.y
                // Only a tap that stayed within the touch slop counts
                if (sqrt((event.x - x).pow(2) + (event.y - y).pow(2)) < touchSlop) {
                    ++tapCount
                    handler.postDelayed({ tapCount = 0 }, MAX_TAP_TIME.toLong())
                    // The enabled check comes first, so once the fifth tap enables the menu, a
                    // sixth quick tap lands here (count 6 ≥ 3) and shows the "already enabled"
                    // toast instead.
                    if (DebugMenu.isEnabled() && tapCount >= 3) {
                        val applicationDelegateBase = BaseApplication.getInstance()
                        Handler(Looper.getMainLooper()).post(
                            NoNeedToastRunnable(
                                applicationDelegateBase,
                                "No need, menu is already enabled", Toast.LENGTH_SHORT
                            )
                        )
                    } else if (tapCount >= 5 && DebugMenu.getSignatureValid()) {
                        val applicationDelegateBase = BaseApplication.getInstance()
                        Handler(Looper.getMainLooper()).post(
                            DebugEnabledToastRunnable(
                                applicationDelegateBase,
                                "Debug menu is enabled", Toast.LENGTH_SHORT
                            )
                        )
                        DebugMenu.setEnabled(true)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning true claims the down event, without which this view would not receive the
        // matching up that drives the tap count.
        return true
    }

    class NoNeedToastRunnable(
        private val context: Context, private val message: String, private val duration: Int
    ) : Runnable {
        override fun run() {
            Toast.makeText(context, message, duration).show()
        }
    }

    class DebugEnabledToastRunnable(
        private val context: Context, private val message: String, private val duration: Int
    ) : Runnable {
        override fun run() {
            Toast.makeText(context, message, duration).show()
        }

    }
}
