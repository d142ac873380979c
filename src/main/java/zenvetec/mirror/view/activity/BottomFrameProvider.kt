/*
 * Returns the FrameLayout with the given id from the activity, repeating the lookup on every call.
 */
package zenvetec.mirror.view.activity

import androidx.core.app.ActivityCompat
import android.app.Activity
import android.widget.FrameLayout

class BottomFrameProvider(private val activity: Activity, private val viewId: Int) : () -> FrameLayout {
    override fun invoke(): FrameLayout {
        return ActivityCompat.requireViewById(activity, viewId)
    }
}
