/*
 * Shows a two-button message dialog built from string resources, and callers set onPositiveClick
 * and onNegativeClick to react to the buttons. The dialog and its views are built lazily on the
 * first call to show or dismiss. The three lateinit views are assigned only at that point, so
 * reading them earlier throws. Each button click goes through bindClick to PositiveClickAction or
 * NegativeClickAction. These read the callback at click time, so it may be assigned after
 * construction.
 */
package zenvetec.mirror.view.dialog

import android.app.Activity
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.zenrolio.foundation.android.userconsent.ConsentClickListener2
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import zenvetec.mirror.free.R

open class MessageDialog(private val activity: Activity,
                         private val messageRes: Int,
                         private val positiveTextRes: Int,
                         private val negativeTextRes: Int = android.R.string.cancel,
                         private val cancelable: Boolean = false) {

    var onPositiveClick: (() -> Unit)? = null
    var onNegativeClick: (() -> Unit)? = null

    lateinit var messageTextView: TextView
    lateinit var negativeButton: TextView
    lateinit var positiveButton: TextView

    private val dialog by lazy {
        val view = LayoutInflater.from(activity).inflate(R.layout.simple_dialog_layout, null).apply {
            messageTextView = findViewById(R.id.message_text_view)!!
            negativeButton = findViewById(R.id.negative_button)!!
            positiveButton = findViewById(R.id.positive_button)!!
        }

        // The message resource is parsed as HTML, so markup in the string is rendered rather than
        // shown literally.
        messageTextView.text = Html.fromHtml(activity.getString(messageRes))
        negativeButton.setText(negativeTextRes)
        positiveButton.setText(positiveTextRes)
        negativeButton.bindClick(NegativeClickAction(this))
        positiveButton.bindClick(PositiveClickAction(this))

        // cancelable decides whether back or an outside tap can close the dialog, and such cancels
        // reach DialogCancelListener.
        return@lazy MaterialAlertDialogBuilder(activity, R.style.RoundedDialog)
                .setView(view)
                .setCancelable(cancelable)
                .setOnCancelListener(DialogCancelListener(this))
                .create()
    }

    fun View.bindClick(action: () -> Unit) {
        setOnClickListener(ConsentClickListener2(action, this@MessageDialog))
    }

    open fun show() {
        // This check keeps a repeated show call from showing the same dialog twice.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun dismiss() {
        dialog.dismiss()
    }
}
