/*
 * Routes a dialog's cancel event to the message dialog's negative callback; with none set,
 * cancelling does nothing.
 */
package zenvetec.mirror.view.dialog

import android.content.DialogInterface

/**
 * Cancelling a message dialog (back key or a touch outside) counts as its negative answer.
 */
class DialogCancelListener(private val dialog: MessageDialog) : DialogInterface.OnCancelListener {

    override fun onCancel(d: DialogInterface) {
        dialog.onNegativeClick?.invoke()
    }
}
