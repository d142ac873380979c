package zenvetec.mirror.view.activity

import L.ActivityViewFinder
import android.app.Activity
import android.view.View

/**
 * Finds the view by id; requireViewById fails if it is missing.
 */
class FlashButtonHolderProvider(private val activity: Activity, private val viewId: Int) : () -> View {
    override fun invoke(): View {
        return ActivityViewFinder.requireViewById(activity, viewId)
    }
}
