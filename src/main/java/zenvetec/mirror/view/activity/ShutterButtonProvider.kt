/*
 * Provides the ShutterButton with id viewId; because the lookup repeats on every invoke, a
 * replaced content view is picked up.
 */
package zenvetec.mirror.view.activity

import androidx.core.app.ActivityCompat
import android.app.Activity
import zenvetec.mirror.view.custom.ShutterButton

class ShutterButtonProvider(private val activity: Activity, private val viewId: Int) : () -> ShutterButton {
    override fun invoke(): ShutterButton {
        return ActivityCompat.requireViewById(activity, viewId)
    }
}
