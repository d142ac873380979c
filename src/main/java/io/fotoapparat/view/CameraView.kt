/*
 * Provides an abstract camera preview container: a subclass supplies the actual preview view,
 * which this frame inserts beneath its other children once inflation finishes. The preview
 * resolution and scale type are pushed in through the CameraRenderer setters. Until both values
 * exist, or while in the layout editor, the normal FrameLayout layout runs; after that, layout
 * goes to layoutCameraView with the stored resolution. A companion helper computes the rectangle
 * that makes the preview cover the measured area.
 */
package io.fotoapparat.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Size
import android.view.View
import android.widget.FrameLayout
import io.fotoapparat.log.Logger
import io.fotoapparat.log.none
import io.fotoapparat.parameter.Resolution
import io.fotoapparat.parameter.ScaleType

abstract class CameraView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CameraRenderer {

    abstract val cameraView: View

    private lateinit var previewResolution: Resolution

    private lateinit var scaleType: ScaleType

    var logger: Logger = none()

    /**
     * Told when the preview surface is created and destroyed; null when nobody listens.
     */
    var lifecycleListener: CameraViewLifecycleListener? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Index 0 places the preview below any children declared in XML, so overlays stay visible
        // on top.
        addView(cameraView, 0)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

        // Reading a lateinit property before assignment throws, so both must be checked before
        // custom layout can use them.
        if (isInEditMode
                || !::previewResolution.isInitialized
                || !::scaleType.isInitialized) {
            super.onLayout(changed, left, top, right, bottom)
        } else {
            layoutCameraView(
                    view = this,
                    previewResolution = previewResolution
            )
        }
    }

    override fun setPreviewResolution(resolution: Resolution) {
        // post runs the block later on the UI thread, so the write and requestLayout happen there
        // even when the caller is on another thread.
        post {
            previewResolution = resolution
            requestLayout()
        }
    }

    override fun setScaleType(scaleType: ScaleType) {
        this.scaleType = scaleType
    }

    companion object {
        /**
         * configure view size to match the preview ratio
         */
        fun configureViewSize(
                resolution: Resolution,
                measuredSize: Size
        ): Rect {

            val previewSize = resolution
            // Taking the larger ratio makes the scaled preview cover both dimensions: 640x480 into
            // 1080x1920 gives max(1.6875, 4.0) = 4.0, so 2560x1920.
            val scale = maxOf(
                    measuredSize.width / previewSize.width.toFloat(),
                    measuredSize.height / previewSize.height.toFloat()
            )
            val scaledWidth = (previewSize.width * scale).toInt()
            val scaledHeight = (previewSize.height * scale).toInt()

            val deltaW = maxOf(0, scaledWidth - measuredSize.width)
            val deltaH = maxOf(0, scaledHeight - measuredSize.height)

            // Overflow is split evenly on each side to centre the crop; continuing the example,
            // deltaW = 1480 gives Rect(-740, 0, 1820, 1920).
            return Rect(-deltaW / 2, -deltaH / 2, scaledWidth - (deltaW / 2), scaledHeight - (deltaH / 2))
        }
    }

}
