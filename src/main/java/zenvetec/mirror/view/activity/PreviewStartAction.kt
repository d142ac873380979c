/*
 * Gives the activity's preview mirror camera settings, with 3D and video off. If the preview holds
 * a camera instance, it may move to the front lens and then starts the camera, passing the result
 * to an init listener. If starting throws, the error is logged and the listener is told the camera
 * did not start. With no camera instance, nothing runs after the settings are set.
 */
package zenvetec.mirror.view.activity

import io.fotoapparat.selector.front
import zenvetec.mirror.utils.AnalyticsHelper
import zenvetec.mirror.view.custom.FotoapparatInitListener
import zenvetec.mirror.view.preview.CameraSettings

class PreviewStartAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        val preview = activity.preview
        val cameraSettings = CameraSettings(
            isMirror = true,
            is3dMode = false,
            isVideo = false
        )
        AnalyticsHelper.log("Attach preview")
        preview.cameraSettings = cameraSettings

        val startedPreview = activity.preview
        val fotoapparat = startedPreview.fotoapparat
        if (fotoapparat != null) {
            val settings = startedPreview.cameraSettings
            // Switch to the front camera when the settings ask for it and it is present
            if (settings != null && settings.lensPosition != null && fotoapparat.isAvailable(front())) {
                // The configuration is built only when absent, so an existing one is reused for
                // the switch.
                if (settings.cameraConfiguration == null) {
                    settings.initCameraConfiguration()
                }
                fotoapparat.switchTo(front(), settings.cameraConfiguration)
            }
            // A new start handler is set on each invocation, before the camera is started.
            startedPreview.startHandler = startedPreview.StartHandler()
            try {
                fotoapparat.start().whenAvailable(FotoapparatInitListener(startedPreview))
            } catch (e: Throwable) {
                startedPreview.logError("Exception opening camera", e)
                // With no listener, the failure is only logged.
                startedPreview.listener?.onCameraStarted(false)
            }
        }
    }
}
