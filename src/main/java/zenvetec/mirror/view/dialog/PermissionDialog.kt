/*
 * A MessageDialog that asks for a runtime permission. On every show, its positive button is
 * rebound according to PermissionHelper.isPermanentlyDenied.
 */
package zenvetec.mirror.view.dialog

import android.app.Activity

import zenvetec.mirror.free.R
import zenvetec.mirror.utils.permission.PermissionHelper

class PermissionDialog(
        val activity: Activity,
        val permission: String,
        messageRes: Int,
        cancelable: Boolean,
        val onConfirm: (() -> Unit)? = null
) : MessageDialog(
        activity,
        messageRes,
        R.string.grant_permission_title,
        android.R.string.cancel,
        cancelable
) {
    override fun show() {
        // super.show must run first, because it builds the dialog and sets positiveButton, which
        // is lateinit until then.
        super.show()

        // A permanently denied permission gets a settings button instead of a grant button.
        if (PermissionHelper.isPermanentlyDenied(activity, permission)) {
            positiveButton.bindClick(PermissionSettingsAction(this))
            positiveButton.setText(R.string.localization_settings)
        } else {
            positiveButton.bindClick(PermissionGrantAction(this))
            positiveButton.setText(R.string.grant_permission_title)
        }
    }
}
