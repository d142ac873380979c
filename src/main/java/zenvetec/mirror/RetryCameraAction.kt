/*
 * Zero-argument callable that simply calls openDrawer on the held CameraActivity.
 */
package zenvetec.mirror

import unnamed.CameraActivity

class RetryCameraAction(
    private val activity: CameraActivity
) : () -> Unit {
    override fun invoke() {
        activity.openDrawer()
    }
}
