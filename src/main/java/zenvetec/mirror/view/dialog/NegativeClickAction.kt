package zenvetec.mirror.view.dialog

class NegativeClickAction(private val dialog: MessageDialog) : () -> Unit {
    override fun invoke() {
        // Does nothing when no handler is set.
        dialog.onNegativeClick?.invoke()
    }
}
