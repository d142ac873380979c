/*
 * Hosts a camera preview built on Fotoapparat and lets it be frozen on a captured frame, zoomed,
 * focused by tap, exposure-adjusted and torch-toggled. The camera is set up lazily on first use of
 * fotoapparat, and nothing that needs hardware data works until applyCapabilities has filled in
 * the zoom ratios, exposure range and focus modes. takePicture marks the view frozen and grabs a
 * preview bitmap, showFrozenFrame overlays it on previewImage, and unfreezePreview hides it and
 * recycles it. Zoom is kept on a 0..100 scale in zoomLevel, which maps to an index into the
 * camera's zoom ratio list.
 */
package zenvetec.mirror

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.ViewCompat
import camera.BreadcrumbLogger
import camera.CameraErrorHandler
import camera.MatrixChangeListener
import camera.ReportingLogger
import gesture.LongPressListener
import imaging.BitmapScaler
import io.fotoapparat.Fotoapparat
import io.fotoapparat.capability.Capabilities
import io.fotoapparat.configuration.UpdateConfiguration
import io.fotoapparat.log.logcat
import io.fotoapparat.log.loggers
import io.fotoapparat.parameter.FocusMode
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.parameter.Zoom
import io.fotoapparat.selector.autoFocus
import io.fotoapparat.selector.back
import io.fotoapparat.selector.continuousFocusPicture
import io.fotoapparat.selector.fixed
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.front
import io.fotoapparat.selector.infinity
import io.fotoapparat.selector.macro
import io.fotoapparat.selector.manualExposure
import io.fotoapparat.selector.off
import io.fotoapparat.selector.torch
import io.fotoapparat.view.CameraGLSurfaceView
import io.fotoapparat.view.FocusView
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs
import kotlin.math.roundToInt
import zenvetec.mirror.free.R
import reporting.ErrorReporter
import settings.CameraSettings
import ui.GalleryAnimation
import ui.IgnoredErrors
import ui.PreviewZoomAttacher
import ui.ViewFreezingHandler
import zoom.ZoomAttacher

/**
 * Expects preview_layout to supply camera_view, focus_view inside it, and preview_image, since the
 * lazy lookups below require them.
 */
class Preview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Multiplier for the displayed zoom value and for the frozen frame passed to BitmapScaler; it
     * starts at 1.0.
     */
    private var displayScale = 1.0f
    /**
     * Current zoom on the 0..100 scale used by applyZoom and setZoom, not a hardware ratio.
     */
    val zoom
        get() = zoomLevel

    interface PreviewListener {
        fun onPreviewResumed()
        fun onPreviewStopped()
        fun onCapabilitiesResult(success: Boolean)
        fun onError()
        fun onZoomChanged(ratio: Float)
        fun onExposureChanged(ratio: Float)
    }

    /**
     * True only after capabilities arrived and takePicture has marked the preview frozen.
     */
    fun isFreezeReady(): Boolean {
        return hasCapabilities && frozen
    }


    interface FreezeListener {
        fun onPreviewUnfrozen()
        fun onPreviewFrozen()
    }

    fun setInitCameraColor(int: Int) {
        focusView.setBackgroundColor(int)
    }

    private lateinit var permissionDeniedCallback: () -> Unit

    fun setOnPermissionDenied(onPermissionDenied: () -> Unit) {
        permissionDeniedCallback = onPermissionDenied
    }

    var onLongPressPicturePreview: Runnable? = null

    /**
     * Lazy without synchronization, so the first lookup should happen on the UI thread that owns
     * the view.
     */
    private val cameraView by lazy(LazyThreadSafetyMode.NONE) { ViewCompat.requireViewById<CameraGLSurfaceView>(this, R.id.camera_view) }
    private val focusView by lazy { cameraView.findViewById<FocusView>(R.id.focus_view) }
    private val previewImage by lazy(LazyThreadSafetyMode.NONE) { ViewCompat.requireViewById<ImageView>(this, R.id.preview_image) }
    /**
     * The lazy block reads freezePreviewListener when it first runs, so that listener must be set
     * before the first freeze or unfreeze.
     */
    private val viewFreezingHandler by lazy { ViewFreezingHandler(previewImage, freezePreviewListener) }
    private var previewAnimator: ZoomAttacher? = null
    var previewListener: PreviewListener? = null
    var freezePreviewListener: FreezeListener? = null
    var settings: CameraSettings? = null
    /**
     * Built on first access, so settings.frontCamera is read only once; switching cameras later
     * needs a new Preview.
     */
    val fotoapparat by lazy { createFotoapparat() }
    var previewFrame: Bitmap? = null
    private var capabilities: Capabilities? = null
    /**
     * Highest zoom index reported by the camera; a 0..1 zoom times this gives the index into
     * zoomRatios.
     */
    private var maxZoom = 0
    private var zoomLevel = 0
    /**
     * Ratios in hundredths, e.g. 100 for 1x and 250 for 2.5x, as used in updateZoomDisplay; null
     * until a variable-zoom camera reports them.
     */
    private var zoomRatios: List<Int>? = null
    private var zoomIndex = 0
    private var hasCapabilities = false
    private var frozen = false
    private var hasError = false
    private var minExposure = 0
    private var maxExposure = 0
    /**
     * -1 means no exposure has been chosen yet; applyCapabilities then derives a starting value.
     */
    var exposureProgress = -1
        private set

    init {
        // The layout editor gets no inflation or logger, so the lazy views are never resolved
        // there.
        if (!isInEditMode) {
            inflate(context, R.layout.preview_layout, this)
            cameraView.setLogger(loggers(BreadcrumbLogger(), ReportingLogger()))
        }
    }

    fun animateToGallery(galleryButton: View) {
        // Nothing to animate until takePicture has stored a frame.
        if (previewFrame == null) return

        GalleryAnimation.animate(previewImage, galleryButton)
    }

    fun focusAt(x: Float, y: Float) {
        // Tap focus is ignored until capabilities are known and the camera offers auto,
        // continuous-picture or macro focus.
        if (!hasCapabilities || !supportsAutoFocus()) return
        focusView.focusToPoint(x, y)
        // Expects longPressHelper to have been assigned before the first tap.
        val helper = longPressHelper!!
        settings?.let {
            // firstAvailable takes the first mode in focusModeSelect's order that the camera
            // supports, and the result is also stored back into settings.
            val configuration = it.configurationBuilder().focusMode(focusModeSelect()).build()
            it.configuration = configuration
            fotoapparat.updateConfiguration(configuration)
        }
        // Removing the pending hide before posting restarts the 5-second timer on every tap rather
        // than stacking hides.
        helper.handler.removeCallbacks(helper.hideAction)

        helper.handler.postDelayed(
            helper.hideAction,
            helper.delayMillis)
    }

    /**
     * May return previewFrame itself, which unfreezePreview recycles, so callers must not keep it
     * past unfreezing.
     */
    fun getBitmapPreview(): Bitmap? {
        var bitmap = previewFrame ?: return null

        if (hasZoomRatios()) {
            // Redraws the frame through the animator's current matrix so the result matches what
            // the user sees zoomed or panned.
            if (displayScale != 1.0f && previewAnimator != null) {
                val srcRect =
                    RectF(0f, 0f, previewImage.width.toFloat(), previewImage.height.toFloat())
                val dstRect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                val matrix = Matrix()
                // Scaling the frame rect by view size over frame size yields the view size, e.g. a
                // 1080x1920 frame in a 540x960 view gives a 540x960 bitmap.
                matrix.setScale(srcRect.width() / dstRect.width(), srcRect.height() / dstRect.height())
                matrix.mapRect(dstRect)
                bitmap = Bitmap.createBitmap(
                    dstRect.width().toInt(),
                    dstRect.height().toInt(),
                    bitmap.config)
                val canvas = Canvas(bitmap)
                val paint = Paint()
                paint.isAntiAlias = true
                paint.isFilterBitmap = true
                paint.isDither = true
                canvas.drawBitmap(previewFrame!!, previewAnimator!!.drawMatrix, paint)
            }
        } else {
            bitmap = BitmapScaler.scale(bitmap, displayScale)
        }

        return bitmap
    }

    fun onCameraError(errorKey: String, error: Throwable) {
        // A null message is compared as an empty string.
        val message = error.message ?: ""
        // Known camera errors are not reported
        if (message !in IgnoredErrors.messages) {
            ErrorReporter.report(errorKey, error)
        }
        // The error flag and the listener call happen whether or not the error was reported.
        hasError = true
        previewListener?.onError()
    }

    /**
     * False both for null and for an empty list.
     */
    fun hasZoomRatios() = zoomRatios != null && zoomRatios!!.isNotEmpty()

    private fun supportsAutoFocus(): Boolean {
        return capabilities?.let {
            it.focusModes.contains(FocusMode.Auto)
                    || it.focusModes.contains(FocusMode.ContinuousFocusPicture)
                    || it.focusModes.contains(FocusMode.Macro)
        } ?: false
    }

    fun updateZoomDisplay(notifyListener: Boolean) {
        // Cameras without a ratio list never update the display.
        zoomRatios ?: return

        val zoomVal: Float = if (!hasZoomRatios()) {
            displayScale
        } else {
            (((zoomRatios!![zoomIndex] + 5) / 10 * 10) * displayScale) / 100f
        }
        // Rounds to one decimal, half up, before handing it to the listener.
        val zoom = BigDecimal.valueOf(zoomVal.toDouble())
            .setScale(1, RoundingMode.HALF_UP)
            .toFloat()

        if (notifyListener) {
            previewListener?.onZoomChanged(zoom)
        }
    }

    private fun createFotoapparat(): Fotoapparat {
        return Fotoapparat.with(context)
            .into(cameraView)
            .focusView(focusView)
            .asyncFocus(true)
            .previewScaleType(ScaleType.CenterCrop)
            .lensPosition(if (settings?.frontCamera == true) front() else back())
            .logger(loggers(logcat(), BreadcrumbLogger(), ReportingLogger()))
            .cameraErrorCallback(
                CameraErrorHandler(
                    this
                )
            )
            .build()
    }

    /**
     * Order sets priority: auto first, infinity last, so tap focus prefers a mode that can refocus
     * on the tapped point.
     */
    private fun focusModeSelect() =
            firstAvailable(
                autoFocus(),
                continuousFocusPicture(),
                macro(),
                fixed(),
                infinity()
            )

    /**
     * Takes the 0..100 scale, e.g. 50 sends 0.5 to the camera.
     */
    fun applyZoom(zoom: Int, notifyListener: Boolean) {
        zoomLevel = zoom
        setZoomInternal(zoom / 100f)
        updateZoomDisplay(notifyListener)
    }

    fun unfreezePreview() {
        // Shows the live camera again by hiding the overlay and restoring cameraView's alpha,
        // which showFrozenFrame set to 0.
        previewImage.visibility = View.GONE
        previewImage.setImageBitmap(null)
        cameraView.alpha = 1f
        previewFrame?.recycle()
        previewFrame = null
        frozen = false
        previewListener?.onPreviewResumed()
        viewFreezingHandler.listener?.onPreviewUnfrozen()
    }

    private fun setZoomInternal(zoom: Float) {
        if (!hasZoomRatios()) return
        fotoapparat.setZoom(zoom)
        // Keeps zoomIndex pointing at the ratio shown by updateZoomDisplay, e.g. maxZoom 4 and
        // zoom 0.5 give index 2.
        zoomIndex = (maxZoom * zoom).toInt()
    }

    fun applyExposure(progress: Int): Int {
        val exposure: Int
        // Map progress 0..100 onto the exposure compensation range
        when {
            progress <= 0 -> {
                exposureProgress = 0
                exposure = minExposure
            }
            progress >= 100 -> {
                exposureProgress = 100
                exposure = maxExposure
            }
            else -> {
                exposureProgress = progress
                // With range -12..12 and progress 50: 23/100*50 = 11.5, truncated to 11, plus -11
                // gives 0.
                exposure = ((maxExposure + abs(minExposure) - 1) / 100f * progress).toInt() + (minExposure + 1)
            }
        }
        // Clamps any rounding overshoot back into the camera's range before applying it.
        val finalExposure = when {
            exposure > maxExposure -> {
                maxExposure
            }
            exposure < minExposure -> {
                minExposure
            }
            else -> {
                exposure
            }
        }
        fotoapparat.updateConfiguration(UpdateConfiguration.builder().exposureCompensation(manualExposure(finalExposure)).build())

        return finalExposure
    }


    /**
     * Returns null when no settings exist, in which case neither the camera nor the settings
     * change.
     */
    fun setTorch(flag: Boolean): Unit? {
        return settings?.let { settings ->
            fotoapparat.let { foto ->
                settings.torch = flag
                settings.refresh()
                foto.updateConfiguration(UpdateConfiguration.builder().flash(if (flag) torch() else off()).build())
            }
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Restores zoom after the window regains focus without notifying the listener; zoom 0 is
        // skipped since it needs no reapplying.
        if (hasWindowFocus && zoomLevel != INITIAL_ZERO) {
            applyZoom(zoomLevel, false)
        }
    }


    fun takePicture(callback: ((Bitmap) -> Unit)?) {
        if (!hasCapabilities) return
        // Set before the frame arrives so showFrozenFrame and isFreezeReady already see a frozen
        // state.
        frozen = true
        fotoapparat.takePreview()
            .toBitmap(targetCameraPreviewEffect = cameraView.effect)
            .whenAvailable { bitmapPhoto ->
                bitmapPhoto ?: return@whenAvailable

                val bitmap = bitmapPhoto.bitmap ?: return@whenAvailable
                previewFrame = bitmap
                if (callback != null) callback(bitmap)
            }
    }

    fun showFrozenFrame(
        bitmap: Bitmap,
        centerInside: Boolean = false,
    ) {
        // Ignores frames that arrive after the preview was unfrozen.
        if (!frozen) return

        previewAnimator?.setScaleType(if (centerInside) ImageView.ScaleType.CENTER_INSIDE else ImageView.ScaleType.CENTER_CROP)
        // The torch is turned off whenever a frame is frozen.
        setTorch(false)

        val finalFrame = if (hasZoomRatios()) bitmap else BitmapScaler.scale(bitmap, displayScale)
        previewImage.setImageBitmap(finalFrame)
        previewImage.visibility = VISIBLE
        cameraView.alpha = 0f
        previewImage.scaleX = 1.0f
        previewImage.scaleY = 1.0f
        previewImage.alpha = 1.0f
        // A 0,0 pivot with unit scale resets any earlier gallery animation so the zoom attacher
        // starts from a plain image.
        previewImage.pivotX = 0.0f
        previewImage.pivotY = 0.0f

        // The first freeze attaches the zoom handler and waits for layout before notifying, while
        // later freezes reuse it and notify at once.
        if (previewAnimator == null) {
            previewAnimator = PreviewZoomAttacher(previewImage)
            previewAnimator?.setScaleType(if (centerInside) ImageView.ScaleType.CENTER_INSIDE else ImageView.ScaleType.CENTER_CROP)
            if (freezePreviewListener != null) {
                viewFreezingHandler.run {
                    if (observer.isAlive)
                        observer.addOnGlobalLayoutListener(layoutListener)
                }
            }
            previewAnimator?.matrixChangeListener = MatrixChangeListener(this)
        } else {
            previewAnimator?.update()
            viewFreezingHandler.run {
                notifyFrozen()
            }
        }
        // Reattached on every freeze so long presses on the frozen frame reach this view.
        previewAnimator?.longPressListener = LongPressListener(this)
    }

    companion object {
        const val INITIAL_ZERO = 0

        private fun updateFocusBackground(
            preview: Preview,
            animator: ValueAnimator
        ) {
            preview.focusView.setBackgroundColor(animator.animatedValue as Int)
        }

        @JvmStatic
        fun applyCapabilities(preview: Preview, capabilities: Capabilities?) {
            // On failure only the listener and error report are touched; all capability state
            // stays as it was.
            if (capabilities == null) {
                preview.previewListener?.onCapabilitiesResult(false)
                ErrorReporter.report("FP-227", java.lang.RuntimeException("getCapabilities failed"))
            } else {
                preview.capabilities = capabilities
                preview.hasCapabilities = true
                preview.minExposure = capabilities.exposureCompensationRange.first
                preview.maxExposure = capabilities.exposureCompensationRange.last
                // A progress chosen before capabilities arrived is reapplied now that the range is
                // known.
                if (preview.exposureProgress != -1) {
                    preview.applyExposure(preview.exposureProgress)
                } else {
                    val plus = Math.abs(
                        preview.minExposure) + preview.maxExposure
                    // Picks the progress where compensation is zero, e.g. range -12..12 gives
                    // 12*100/24 = 50.
                    preview.exposureProgress = (Math.abs(preview.minExposure) * 100f / plus).toInt()
                }
                // Fixed-zoom cameras leave zoomRatios null, which disables every zoom method.
                if (capabilities.zoom is Zoom.VariableZoom) {
                    preview.zoomRatios =
                        (capabilities.zoom as Zoom.VariableZoom).zoomRatios
                    preview.maxZoom =
                        (capabilities.zoom as Zoom.VariableZoom).maxZoom
                }
                // Leaves a frame taken before capabilities arrived on screen.
                if (!preview.frozen) {
                    preview.unfreezePreview()
                }
                preview.previewListener?.onCapabilitiesResult(true)
                val background = preview.focusView.background
                if (background is ColorDrawable) {
                    // Fades the initial cover color set by setInitCameraColor to transparent over
                    // 300 ms, starting after 500 ms.
                    val animator = ValueAnimator.ofObject(
                        ArgbEvaluator(),
                        background.color,
                        0
                    )
                    animator.startDelay = 500
                    animator.duration = 300
                    animator.addUpdateListener { updateFocusBackground(preview, animator) }
                    animator.start()
                }
            }
        }
    }

    inner class LongPressHelper {
        /**
         * Handler bound to the looper of the thread that creates this helper.
         */
        val handler = Handler()
        /**
         * How long focusAt waits before running hideAction.
         */
        val delayMillis: Long = 5000L
        val hideAction = androidx.activity.c_2(this@Preview)
    }

    /**
     * Takes a value on the ratio scale and snaps to the nearest listed ratio.
     */
    fun setZoom(value: Int) {
        if (!hasZoomRatios()) return
        var newLevel = 0
        var newZoom = 0f
        zoomRatios?.let {
            // Pick the zoom ratio closest to the requested value
            var minValue = it[0]
            for (i in it.indices) {
                // Strict comparison keeps the earlier index on ties; e.g. ratios
                // 100,110,125,150,200 and value 130 pick index 2.
                if (abs(value - minValue) > abs(value - it[i])) {
                    minValue = it[i]
                    newLevel = i
                }
            }
            // Converts the index back to 0..1 and 0..100, e.g. index 2 of maxZoom 4 gives 0.5 and
            // zoomLevel 50.
            newZoom = newLevel.toFloat() / maxZoom
            zoomLevel = (newZoom * 100).roundToInt()
            setZoomInternal(newZoom)
            updateZoomDisplay(true)
        }
    }

    /**
     * Has to be assigned before focusAt is called.
     */
    var longPressHelper: LongPressHelper? = null
}
