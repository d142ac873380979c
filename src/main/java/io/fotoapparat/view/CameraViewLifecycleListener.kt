package io.fotoapparat.view

/**
 * Listens to [CameraView] lifecycle events.
 */
interface CameraViewLifecycleListener {
    /**
     * Called when [CameraView] is created.
     */
    fun onCreated(cameraView: CameraView)

    /**
     * Called when [CameraView] is destroyed.
     */
    fun onDestroyed()
}
