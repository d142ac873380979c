/*
 * Asks for camera access: when the permission is permanently denied it opens the app's settings
 * screen, because a request would show no prompt; otherwise it launches the activity's permission
 * launcher.
 */
package zenvetec.mirror.view.activity

import android.Manifest
import com.zenrolio.foundation.android.advertising.integration.AndroidUtils
import zenvetec.mirror.utils.permission.PermissionHelper

class CameraPermissionAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        if (PermissionHelper.isPermanentlyDenied(activity, Manifest.permission.CAMERA)) {
            AndroidUtils.openAppSettings(activity)
        } else {
            activity.permissionLauncher.launch(Manifest.permission.CAMERA, null)

        }
    }
}
