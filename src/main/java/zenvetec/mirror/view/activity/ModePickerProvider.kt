/*
 * Returns the activity's HorizontalModePicker for viewId; a missing id raises an
 * IllegalArgumentException rather than yielding null.
 */
package zenvetec.mirror.view.activity

import androidx.core.app.ActivityCompat
import android.app.Activity
import zenvetec.mirror.view.custom.HorizontalModePicker

class ModePickerProvider(private val activity: Activity, private val viewId: Int) : () -> HorizontalModePicker {
    override fun invoke(): HorizontalModePicker {
        return ActivityCompat.requireViewById(activity, viewId)
    }
}
