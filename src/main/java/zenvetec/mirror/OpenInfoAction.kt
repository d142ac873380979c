/*
 * Zero-argument callable that starts InfoActivity from the held CameraActivity through an explicit
 * Intent each time it is invoked.
 */
package zenvetec.mirror

import android.content.Intent
import unnamed.CameraActivity
import zenvetec.mirror.view.activity.InfoActivity

class OpenInfoAction(
    private val activity: CameraActivity
) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, InfoActivity::class.java))
    }
}
