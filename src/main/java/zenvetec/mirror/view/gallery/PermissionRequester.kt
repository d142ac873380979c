/*
 * Requests the storage permission chosen by PermissionHelper, through the gallery activity's
 * permission launcher.
 */
package zenvetec.mirror.view.gallery

import zenvetec.mirror.utils.permission.PermissionHelper

class PermissionRequester(private val activity: GalleryActivity) : () -> Unit {
    override fun invoke() {
        activity.permissionLauncher.launch(PermissionHelper.getStoragePermission())
    }
}
