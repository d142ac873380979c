package zenvetec.mirror.view.dialog

/**
 * Runs the dialog's onPositiveClick at click time, if one is set.
 */
class PositiveClickAction(private val dialog: MessageDialog) : () -> Unit {
    override fun invoke() {
        dialog.onPositiveClick?.invoke()
    }
}
