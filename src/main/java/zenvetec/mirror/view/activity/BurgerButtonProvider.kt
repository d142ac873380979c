/*
 * Function object that fetches the ImageButton for viewId; call it only after the activity's
 * layout is inflated.
 */
package zenvetec.mirror.view.activity

import androidx.core.app.ActivityCompat
import android.app.Activity
import android.widget.ImageButton

class BurgerButtonProvider(private val activity: Activity, private val viewId: Int) : () -> ImageButton {
    override fun invoke(): ImageButton {
        return ActivityCompat.requireViewById(activity, viewId)
    }
}
