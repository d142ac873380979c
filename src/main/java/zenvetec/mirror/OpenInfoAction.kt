package zenvetec.mirror

import android.content.Intent

class OpenInfoAction(
    private val activity: BaseCameraActivity
) : () -> Unit {
    override fun invoke() {
        // Starts InfoActivity over the camera activity, which is not finished.
        activity.startActivity(Intent(activity, InfoActivity::class.java))
    }
}
