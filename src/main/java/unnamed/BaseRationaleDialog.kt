/*
 * The owner sets requestAction and grantedAction, then calls requestPermissions, which checks the
 * permission afresh on every call. The dialog is built lazily without locking, so it must first be
 * touched from one thread. It is then reused, which means repeated calls never stack two copies.
 */
package unnamed

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import zenvetec.mirror.free.R

/**
 * Asks for a runtime permission, explaining first why it is needed. requestPermissions runs
 * grantedAction when the permission is held already; otherwise it shows the explanation, whose
 * grant button runs requestAction (which asks the system) and whose cancel runs onCancel.
 */
open class BaseRationaleDialog(
    val activity: Activity,
    val permission: String,
    private val messageRes: Int,
    private val cancelable: Boolean,
    private val onCancel: (() -> Any?)?,
) {
    @JvmField
    var requestAction: (() -> Any?)? = null

    @JvmField
    var grantedAction: (() -> Any?)? = null

    /**
     * The explanation, built on first use.
     */
    val dialog: Lazy<AlertDialog> = lazy(LazyThreadSafetyMode.NONE) {
        AlertDialog.Builder(activity)
            .setMessage(messageRes)
            .setPositiveButton(R.string.grant_permission_title) { _, _ -> requestAction?.invoke() }
            .setNegativeButton(android.R.string.cancel) { _, _ -> onCancel?.invoke() }
            .setOnCancelListener { onCancel?.invoke() }
            .setCancelable(cancelable)
            .create()
    }

    fun requestPermissions() {
        if (Permissions.isGranted(permission)) {
            grantedAction?.invoke()
        } else if (!dialog.value.isShowing) {
            dialog.value.show()
        }
    }
}
