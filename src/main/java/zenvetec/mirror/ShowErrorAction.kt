package zenvetec.mirror

class ShowErrorAction(
    private val activity: BaseCameraActivity,
    private val message: String
) : () -> Unit {
    /**
     * Launches the activity's permission launcher with the message and a null second argument.
     */
    override fun invoke() {
        activity.permissionLauncher.launch(message, null)
    }
}
