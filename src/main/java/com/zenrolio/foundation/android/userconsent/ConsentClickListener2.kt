/*
 * Ties one button of a MessageDialog to a plain Kotlin action; both are fixed at construction and
 * reused on every click.
 */
package com.zenrolio.foundation.android.userconsent

import android.view.View
import zenvetec.mirror.view.dialog.MessageDialog

/**
 * Click listener of a message dialog's button: closes the dialog, then runs the button's action.
 */
class ConsentClickListener2(
    private val action: () -> Unit,
    private val dialog: MessageDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
        action()
    }
}
