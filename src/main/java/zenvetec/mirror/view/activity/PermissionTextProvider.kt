package zenvetec.mirror.view.activity

import L.ActivityViewFinder
import android.app.Activity
import android.widget.TextView

/**
 * Finds the text view by id; requireViewById fails if it is missing.
 */
class PermissionTextProvider(private val activity: Activity, private val viewId: Int) : () -> TextView {
    override fun invoke(): TextView {
        return ActivityViewFinder.requireViewById(activity, viewId)
    }
}
