/*
 * A MessageDialog whose defaults are the delete prompt, a delete button and the platform cancel
 * label, and callers may override each one.
 */
package zenvetec.mirror.view.dialog

import android.app.Activity

import zenvetec.mirror.free.R

open class ConfirmDialog(
        activity: Activity,
        messageRes: Int = R.string.delete_alert_body,
        positiveTextRes: Int = R.string.delete,
        negativeTextRes: Int = android.R.string.cancel
) : MessageDialog(
        activity,
        messageRes,
        positiveTextRes,
        negativeTextRes
)
