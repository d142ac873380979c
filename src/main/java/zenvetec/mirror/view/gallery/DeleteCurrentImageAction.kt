/*
 * Deletes the image on the viewer's current page, and the Android version decides whether it
 * deletes directly or first asks the user. On R and later, it checks write access to the image's
 * URI; if access is missing, it launches the system delete-confirmation request. On Q, it needs
 * the storage permission and asks for it when missing. Below Q, it deletes at once. Results of the
 * launched requests come back through the activity's launchers, not through this call.
 */
package zenvetec.mirror.view.gallery

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Binder
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.IntentSenderRequest
import androidx.core.content.ContextCompat

class DeleteCurrentImageAction(private val activity: ImageViewerActivity) : () -> Unit {
    override fun invoke() {
        val uri = activity.currentFragment.requireImage().uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val granted = activity.checkUriPermission(
                uri,
                Binder.getCallingPid(),
                Binder.getCallingUid(),
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
            ) == PackageManager.PERMISSION_GRANTED
            if (!granted) {
                // The system confirmation dialog carries out the deletion itself once the user
                // agrees, so deleteCurrentImage is not called on this path.
                val intentSender = MediaStore.createDeleteRequest(activity.contentResolver, listOf(uri)).intentSender
                val senderRequest: IntentSenderRequest = IntentSenderRequest.Builder(intentSender).build()
                activity.intentSenderLauncher.launch(senderRequest)
            } else {
                activity.deleteCurrentImage()
            }
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
            ) {
                activity.deleteCurrentImage()
            } else {
                // This only requests the permission, and the image stays undeleted for now.
                activity.contentLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        } else {
            activity.deleteCurrentImage()
        }
    }
}
