package unnamed

import android.app.Activity

/**
 * The rationale dialog for one permission, with the message messageRes.
 */
class PermissionRationaleDialog(
    activity: Activity,
    permission: String,
    messageRes: Int,
    cancelable: Boolean,
    onCancel: (() -> Any?)?,
) : BaseRationaleDialog(activity, permission, messageRes, cancelable, onCancel)
