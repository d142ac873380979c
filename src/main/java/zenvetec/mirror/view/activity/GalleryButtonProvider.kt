/*
 * Resolves the ImageView registered under viewId on each call; no reference is held between calls.
 */
package zenvetec.mirror.view.activity

import androidx.core.app.ActivityCompat
import android.app.Activity
import android.widget.ImageView

class GalleryButtonProvider(private val activity: Activity, private val viewId: Int) : () -> ImageView {
    override fun invoke(): ImageView {
        return ActivityCompat.requireViewById(activity, viewId)
    }
}
