/*
 * Runs onConfirm when it is set, and calls AndroidUtils.openAppSettings only when onConfirm is
 * null.
 */
package zenvetec.mirror.view.dialog

import com.zenrolio.foundation.android.advertising.integration.AndroidUtils

class PermissionSettingsAction(private val dialog: PermissionDialog) : () -> Unit {
    override fun invoke() {
        dialog.onConfirm?.invoke() ?: AndroidUtils.openAppSettings(dialog.activity)
    }
}
