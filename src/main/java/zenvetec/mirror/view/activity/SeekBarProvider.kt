/*
 * Returns the SeekBar with id viewId from the activity, performing the lookup each time rather
 * than caching.
 */
package zenvetec.mirror.view.activity

import androidx.core.app.ActivityCompat
import android.app.Activity
import android.widget.SeekBar

class SeekBarProvider(private val activity: Activity, private val viewId: Int) : () -> SeekBar {
    override fun invoke(): SeekBar {
        return ActivityCompat.requireViewById(activity, viewId)
    }
}
