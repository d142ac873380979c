/*
 * Fetches the TextView for viewId, searching the activity's current content view each time it is
 * called.
 */
package zenvetec.mirror.view.activity

import androidx.core.app.ActivityCompat
import android.app.Activity
import android.widget.TextView

class PermissionTextProvider(private val activity: Activity, private val viewId: Int) : () -> TextView {
    override fun invoke(): TextView {
        return ActivityCompat.requireViewById(activity, viewId)
    }
}
