/*
 * Filters taps on a rounded button through a timestamp kept on the button, so a quick run of
 * repeats reaches its click listener once.
 */
package v4

import android.os.SystemClock
import android.view.View
import com.zenrolio.foundation.android.userinteraction.component.RoundedButtonRedist

/**
 * The click listener a RoundedButtonRedist installs on itself (kind 1, the only kind the button
 * uses): forwards a tap to the button's clickListener unless it comes within 1250 ms of the
 * previous tap, the same debounce as ButtonRedist.
 */
class ButtonClickListener(private val owner: RoundedButtonRedist, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val listener = owner.clickListener ?: return
        val currentTime = SystemClock.elapsedRealtime()
        // The check is strictly greater. With the last tap at 10000 ms, a tap at 11250 is dropped
        // and one at 11251 fires.
        if (currentTime - owner.lastClickTime > 1250) {
            listener.onClick(v)
        }
        // Updated on ignored taps too, so a burst of taps fires only the first.
        owner.lastClickTime = currentTime
    }
}
