/*
 * Zero-argument callable that forwards each invocation to the activity's onResumeCamera.
 */
package zenvetec.mirror

class ResumeCameraAction(
    private val activity: BaseCameraActivity
) : () -> Unit {
    override fun invoke() {
        activity.onResumeCamera()
    }
}
