/*
 * A ConfirmDialog with the same delete defaults that changes only what show does.
 */
package zenvetec.mirror.view.dialog

import android.app.Activity
import android.os.Build

import zenvetec.mirror.free.R

class DeleteConfirmDialog(
        activity: Activity,
        messageRes: Int = R.string.delete_alert_body,
        positiveTextRes: Int = R.string.delete,
        negativeTextRes: Int = android.R.string.cancel
) : ConfirmDialog(
        activity,
        messageRes,
        positiveTextRes,
        negativeTextRes
) {
    override fun show() {
        // From API level R on, no prompt appears: onPositiveClick runs at once, and nothing
        // happens if it is unset.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            onPositiveClick?.invoke()
        } else {
            super.show()
        }
    }
}
