/*
 * Runs onPositiveClick, then calls PermissionHelper.setPermissionFlag with the dialog's permission
 * and true.
 */
package zenvetec.mirror.view.dialog

import zenvetec.mirror.utils.permission.PermissionHelper

class PermissionGrantAction(private val dialog: PermissionDialog) : () -> Unit {
    override fun invoke() {
        dialog.onPositiveClick?.invoke()
        PermissionHelper.setPermissionFlag(dialog.permission, true)
    }
}
