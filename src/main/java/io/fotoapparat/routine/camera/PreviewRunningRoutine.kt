/*
 * Blocks the calling thread until a camera is selected, then registers the given preview listener
 * on that camera.
 */
package io.fotoapparat.routine.camera

import io.fotoapparat.hardware.Device
import kotlinx.coroutines.runBlocking

/**
 * Sets up the specified [PreviewResumedListener].
 */
internal fun Device.setPreviewResumedListener(
    listener: PreviewResumedListener
) = runBlocking {
    awaitSelectedCamera {
        it.setPreviewListener(listener)
    }
}
