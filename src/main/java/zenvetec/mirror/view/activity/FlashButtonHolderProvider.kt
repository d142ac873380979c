/*
 * Resolves viewId to a plain View in the activity, so a view of any class at that id satisfies the
 * lookup.
 */
package zenvetec.mirror.view.activity

import androidx.core.app.ActivityCompat
import android.app.Activity
import android.view.View

class FlashButtonHolderProvider(private val activity: Activity, private val viewId: Int) : () -> View {
    override fun invoke(): View {
        return ActivityCompat.requireViewById(activity, viewId)
    }
}
