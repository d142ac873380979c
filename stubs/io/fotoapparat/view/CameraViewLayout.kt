// Stands in for Fotoapparat's camera view layout helper (library not served): sizes the preview to its frame's ratio.
package io.fotoapparat.view

import android.util.Size

/**
 * Lays out view.cameraView over the rectangle that CameraView.configureViewSize gives for the view's
 * size, so the preview keeps its aspect ratio and covers the view; the other children fill the
 * view.
 */
internal fun layoutCameraView(view: CameraView, previewResolution: io.fotoapparat.parameter.Resolution) {
    val width = view.width
    val height = view.height
    val rect = CameraView.configureViewSize(previewResolution, Size(width, height))
    for (i in 0 until view.childCount) {
        val child = view.getChildAt(i)
        if (child === view.cameraView) {
            child.layout(rect.left, rect.top, rect.right, rect.bottom)
        } else {
            child.layout(0, 0, width, height)
        }
    }
}
