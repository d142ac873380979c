/*
 * Looks up the RotatedImageView with the given id in the activity each time it is invoked, keeping
 * no cached reference.
 */
package zenvetec.mirror.view.activity

import androidx.core.app.ActivityCompat
import android.app.Activity
import zenvetec.mirror.view.custom.RotatedImageView

class BorderedPreviewProvider(private val activity: Activity, private val viewId: Int) : () -> RotatedImageView {
    override fun invoke(): RotatedImageView {
        return ActivityCompat.requireViewById(activity, viewId)
    }
}
