/*
 * Holds a camera configuration built from the resolution, a fixed 90 and the requested camera
 * files, plus mutable session, callback, capturing and outputPath state. capturePhoto wraps camera
 * events in handlers that receive this controller, then collects the result with PhotoCollector.
 */
package unnamed

import io.fotoapparat.parameter.Resolution
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

class PhotoCaptureController(
    resolution: Resolution,
    requestedCameras: List<File>
) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val cameraDevice = CameraConfiguration(resolution, 90, requestedCameras, false)

    var session: CameraSession? = null
    var callback: PhotoCallback? = null

    var capturing: Boolean = false
    var outputPath: String = ""

    suspend fun capturePhoto(outputPath: String) {
        // Camera events, wrapped by the state handlers and the start action, produced off the main thread
        val events = os2(CameraEvents(cameraDevice, null))
        val handledEvents = kz0(events, CaptureStateHandler(this, null, 0))
        // The outputPath parameter, not the property of the same name, goes to
        // CameraEventTransform.
        val startedEvents = mz0(CameraEventTransform(this, outputPath, null, 10), handledEvents)
        val flow = oz0(startedEvents, CaptureStateHandler(this, null, 1))
            .flowOn(Dispatchers.Default)
        flow.collect(PhotoCollector(this))
    }
}
