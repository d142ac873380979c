package zenvetec.mirror

class RetryCameraAction(
    private val activity: BaseCameraActivity
) : () -> Unit {
    /**
     * Retry only opens the activity's drawer and does not touch the camera.
     */
    override fun invoke() {
        activity.openDrawer()
    }
}
