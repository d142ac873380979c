/*
 * Chains the two asynchronous steps of opening the camera. A kind 0 instance handles the start
 * result and, on success, registers a kind 1 instance to receive the capabilities, which end up in
 * the preview.
 */
package unnamed

import io.fotoapparat.capability.Capabilities
import zenvetec.mirror.view.custom.Preview

/**
 * The two answers of a camera start; kind picks which one this is. Kind 0 receives the start
 * result: once the camera is open its capabilities are asked for, and a camera that did not open
 * (false, or null for a failed start) disables the preview. Kind 1 receives those capabilities
 * and hands them to the preview; null, when the camera could not report them, is passed on too.
 */
class CameraStartCallback(
    private val preview: Preview,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> if (result == true) {
                // If the camera object or its capabilities result is null, nothing is registered,
                // and the preview never receives capabilities.
                preview.fotoapparat?.capabilities?.whenAvailable(CameraStartCallback(preview, 1))
            } else {
                LogDispatcher.log("Failed Fotoapparat initialization")
                preview.previewListener?.setPreviewEnabled(false)
            }
            else -> Preview.onCapabilities(preview, result as Capabilities?)
        }
    }
}
