/*
 * Deletes a batch of gallery images, and the Android version decides how. On R and later, the
 * images whose URIs lack write permission are gathered into one system delete-confirmation
 * request, and the rest go straight to deleteImages. On Q, the whole batch is deleted only if
 * storage permission is held; otherwise the permission is requested. Below Q, all images are
 * deleted directly.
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

suspend fun GalleryActivity.deleteItems(images: List<Image>) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val cannotBeDeleted = images.filter {
            checkUriPermission(
                it.uri,
                Binder.getCallingPid(),
                Binder.getCallingUid(),
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
            ) != PackageManager.PERMISSION_GRANTED
        }
        if (cannotBeDeleted.isNotEmpty()) {
            val pendingIntent = MediaStore.createDeleteRequest(contentResolver, cannotBeDeleted.map { it.uri })
            val senderRequest: IntentSenderRequest = IntentSenderRequest.Builder(pendingIntent).build()
            deleteRequestLauncher.launch(senderRequest)
        }
        // This runs without waiting for the confirmation. For example, with 3 images of which 1
        // lacks access, the other 2 are deleted here.
        deleteImages(images - cannotBeDeleted)
    } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
        if (images.isNotEmpty()) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                deleteImages(images)
            } else {
                storagePermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
    } else {
        deleteImages(images)
    }
}
