/*
 * Requests write access to external storage through the activity's storage launcher.
 */
package zenvetec.mirror.view.activity

import android.Manifest

class RequestStoragePermission(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        activity.storageLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE, null)

    }
}
