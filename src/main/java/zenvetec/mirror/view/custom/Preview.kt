/*
 * Wraps a Fotoapparat camera preview on a CameraGLSurfaceView and overlays an ImageView that can
 * show a frozen frame. The camera is built lazily on first access of fotoapparat.
 * applyCapabilities must run before focus, exposure and zoom do anything useful, because it stores
 * the exposure range and zoom ratios and sets capabilitiesReady. focusAt, setExposureCompensation,
 * applyZoom and setZoom turn UI values into Fotoapparat configuration updates, sharing zoomLevel
 * (percent of max zoom) and zoomIndex (index into zoomRatios). freezePreview hides the live view
 * behind a still bitmap, and its PreviewScaler feeds transformed frames into previewFrame;
 * resetPreview reverses this and recycles the frame.
 */
package zenvetec.mirror.view.custom

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.view.ViewCompat
import mirror.camera.CameraActivity
import common.ViewFreezingHandler
import app.flashlight.ViewUtils
import config.ConfigManager
import debug.DebugLog
import graphics.fScale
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
import io.fotoapparat.selector.firstAvailable
import io.fotoapparat.selector.fixed
import io.fotoapparat.selector.front
import io.fotoapparat.selector.infinity
import io.fotoapparat.selector.macro
import io.fotoapparat.selector.manualExposure
import io.fotoapparat.view.CameraGLSurfaceView
import io.fotoapparat.view.FocusView
import java.math.BigDecimal
import kotlin.math.abs
import kotlin.math.roundToInt
import logging.Logging
import zenvetec.mirror.R
import app.main.MainLooperHolder
import widget.FotoapparatLogger
import widget.FreezeCallback
import widget.PreviewListener
import widget.PreviewScaler

class Preview @JvmOverloads constructor(
      context: Context,
      attrs: AttributeSet? = null,
      defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private val cameraView by lazy(LazyThreadSafetyMode.NONE) {
    ViewCompat.requireViewById<CameraGLSurfaceView>(this, R.id.preview)
  }
  private val focusView: FocusView by lazy { cameraView.findViewById<FocusView>(R.id.io_fotoapparat_focusView) }
  /**
   * The first read builds the camera, choosing the front or back lens from configManager as it is
   * at that moment; the value is null if building threw.
   */
  val fotoapparat by lazy { buildFotoapparat() }
  private val viewFreezingHandler by lazy { createViewFreezingHandler() }
  private val previewImage by lazy(LazyThreadSafetyMode.NONE) {
    ViewCompat.requireViewById<ImageView>(this, R.id.previewImageView)
  }
  /**
   * Filled by the PreviewScaler update listener after freezePreview; recycled and cleared by
   * resetPreview.
   */
  var previewFrame: Bitmap? = null
    private set

  val bitmapPreview: Bitmap?
    get() = previewFrame?.let { src ->
      if (hasZoomRatios()) {
        // Example of this branch: a 1000x2000 frame shown in a 500x1000 view gives scale 0.5 on
        // both axes, so a 500x1000 bitmap is drawn using the scaler's current matrix.
        if ( baseScale != 1f && imageScaler != null) {

          val srcRect = RectF(0f, 0f, previewImage.width.toFloat(), previewImage.height.toFloat())
          val dstRect = RectF(0f, 0f, src.width.toFloat(), src.height.toFloat())
          val matrix = Matrix().apply {
            setScale(srcRect.width() / dstRect.width(), srcRect.height() / dstRect.height())
            mapRect(dstRect)
          }

          val bitmap = Bitmap.createBitmap(dstRect.width().toInt(), dstRect.height().toInt(), src.config)
          val canvas = Canvas(bitmap)
          val paint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
            isDither = true
          }
          canvas.drawBitmap(src, imageScaler!!.matrix, paint)

          bitmap
        } else {
          src
        }
      } else {
        // Without zoom ratios, the frame is scaled by baseScale instead.
        src.fScale(baseScale)
      }
    }
  val zoom: Int
    get() = zoomLevel
  private val baseScale = 1f
  /**
   * Zoom ratios are treated as percentages; updateZoomRatio divides them by 100.
   */
  private var zoomRatios: List<Int>? = null
  private var zoomLevel = 0
  private var zoomIndex = 0
  private var imageScaler: PreviewScaler? = null
  private var capabilities: Capabilities? = null
  private var configManager: ConfigManager? = null
  private var previewListener: PreviewListener? = null
  private var cameraErrored = false
  private var capabilitiesReady = false

  /**
   * -1 until applyCapabilities computes a default or setExposureCompensation records a value;
   * afterwards it stays in 0..100.
   */
  var exposureProgress = -1
    private set
  private var minExposure = 0
  private var maxExposure = 0

  private var maxZoom = 0
  private var longPressListener: Runnable? = null
  private var autoFocusResetter: AutoFocusResetter? = null
  /**
   * True while a frozen frame is shown over the camera preview.
   */
  private var previewShowing = false

  private fun buildFotoapparat(): Fotoapparat? {
    // Any exception during building reports the preview as unavailable and yields null. Camera
    // errors raised later are passed to an empty callback.
    return runCatching {
      Fotoapparat
            .with(context)
            .into(cameraView)
            .focusView(focusView)
            .asyncFocus(true)
            .previewScaleType(ScaleType.CenterCrop)
            .lensPosition(
                  if (configManager?.isFrontCamera() == true) front() else back()
            )
            .logger(loggers(logcat(), FotoapparatLogger()))
            .cameraErrorCallback { }
            .build()
    }.onFailure {
      previewListener?.onPreviewStateChanged(false)
    }.getOrNull()
  }

  fun applyGalleryTransition(galleryButton: ImageButton) {
    // The animation runs only while a frozen frame exists.
    if (previewFrame == null) return
    ViewUtils.animateToButton(previewImage, galleryButton)
  }

  fun stopPreview() {
    DebugLog.log("Detach preview")
    // Without a camera there is nothing to stop.
    if (fotoapparat == null) return
    // Makes focusAt a no-op and isPreviewShowing false until applyCapabilities runs again.
    capabilitiesReady = false

    runCatching {
      fotoapparat?.stop()
      previewListener?.let {
        // The listener must be a CameraActivity. Any other type throws ClassCastException, which
        // runCatching routes to handleCameraError.
        val activity = it as CameraActivity
        DebugLog.log("Attach onCameraClosed")
        activity.cameraEnabler.disable()
        activity.preview.setOnTouchListener(null)
      }
    }.onFailure { e ->
      handleCameraError("Exception closing camera", e)
    }
  }

  fun focusAt(x: Float, y: Float) {
    // Focus requests are ignored until capabilities are known and at least one of three focus
    // modes is supported.
    if (capabilitiesReady && hasAutoFocus()) {
      focusView.focusToPoint(x, y)
      (autoFocusResetter ?: AutoFocusResetter().also { autoFocusResetter = it }).resetAutoFocus()
    }
  }

  fun handleCameraError(message: String, e: Throwable) {
    // A null exception message is checked as an empty string.
    if (ViewUtils.isNotCameraError(e.message ?: "")) {
      Logging.logError(message, e)
    }
    cameraErrored = true
    if (previewListener != null) {
      DebugLog.log("onCameraError")
    }
  }

  fun hasAutoFocus(): Boolean {
    // Null capabilities or focus modes compare unequal to true, so the result is false.
    return capabilities?.focusModes?.run {
      contains(FocusMode.Auto)
            || contains(FocusMode.ContinuousFocusPicture)
            || contains(FocusMode.Macro)
    } == true
  }

  fun isPreviewShowing(): Boolean = capabilitiesReady && previewShowing
  fun hasZoomRatios() = !zoomRatios.isNullOrEmpty()
  fun updateZoomRatio() {
    if (zoomRatios == null) return
    // Rounds the ratio to the nearest ten using integer division, for example 237 -> 242/10*10 =
    // 240. Dividing by 100 then gives 2.4, and BigDecimal rounds it half-up to one decimal.
    val modifiedZoomRatio = if (!hasZoomRatios()) baseScale
    else (zoomRatios!![zoomIndex] + 5) / 10 * 10 * baseScale / 100f
    BigDecimal.valueOf((modifiedZoomRatio).toDouble())
          .setScale(1, BigDecimal.ROUND_HALF_UP)
          .toFloat()
  }

  fun resetPreview() {
    previewImage.visibility = GONE
    // The ImageView drops its bitmap before the frame is recycled, so it never draws a recycled
    // bitmap.
    previewImage.setImageBitmap(null)
    cameraView.alpha = 1.0f
    previewFrame?.recycle()
    previewFrame = null
    previewShowing = false
    if (previewListener != null) {
      DebugLog.log("onPreviewResumed")
    }
    // Creates the freezing handler if it does not exist yet
    viewFreezingHandler
  }

  /**
   * Progress is clamped to 0..100 and mapped onto the exposure range. Example: range -12..12 at
   * progress 50 gives rangeSize 23, 23/100*50 = 11.5 -> 11, then 11 + (-11) = 0. Progress 0 maps
   * to -12 and 100 maps to 12.
   */
  fun setExposureCompensation(progress: Int) {
    var exposure = when {
      progress <= 0 -> {
        exposureProgress = 0
        minExposure
      }

      progress >= 100 -> {
        exposureProgress = 100
        maxExposure
      }

      else -> {
        exposureProgress = progress
        val rangeSize = abs(minExposure) + maxExposure - 1
        (rangeSize / 100f * progress).toInt() + (minExposure + 1)
      }
    }
    if (exposure > maxExposure) exposure = maxExposure
    else if (exposure < minExposure) exposure = minExposure
    val updateConfiguration = UpdateConfiguration.builder()
          .exposureCompensation(manualExposure(exposure))
          .build()
    fotoapparat?.updateConfiguration(updateConfiguration)
  }

  override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
    super.onWindowFocusChanged(hasWindowFocus)
    // Zoom is re-applied when the window regains focus, unless it is at 0.
    if (hasWindowFocus && zoomLevel != 0) {
      applyZoom(zoomLevel)
    }
  }

  /**
   * Takes a percentage of max zoom: 50 becomes 0.5 for the camera.
   */
  fun applyZoom(percentZoomLevel: Int) {
    zoomLevel = percentZoomLevel
    setZoomInternal(percentZoomLevel / 100f)
    updateZoomRatio()
  }

  private fun setZoomInternal(zoomLevel: Float) {
    if (fotoapparat == null || !hasZoomRatios()) return
    fotoapparat?.setZoom(zoomLevel)
    // Truncates toward zero: maxZoom 30 at 0.5 gives index 15.
    zoomIndex = (maxZoom * zoomLevel).toInt()
  }

  inner class AutoFocusResetter {
    private val handler = Handler(MainLooperHolder.mainLooper)
    private val resetRunnable: Runnable = Runnable {
      // Errors during a delayed reset are swallowed.
      kotlin.runCatching(::resetAutoFocus)
    }


    fun resetAutoFocus() {
      configManager?.let {
        // Uses the first supported mode in this list.
        val focusConfig = it.configurationBuilder().focusMode(
              firstAvailable(autoFocus(), continuousFocusPicture(), macro(), fixed(), infinity())
        ).build()
        it.configuration = focusConfig
        fotoapparat!!.updateConfiguration(focusConfig)
      }
      // Each call cancels the pending reset and schedules another in 5000 ms. The runnable calls
      // this method again, so the reset repeats every 5 s from then on.
      handler.removeCallbacks(resetRunnable)
      handler.postDelayed(resetRunnable, 5000)
    }
  }

  fun setFreezePreviewListener(listener: FreezeCallback?) {
  }

  init {
    // In edit mode nothing is inflated, so the lazy view lookups must not be touched there.
    if (!isInEditMode) {
      inflate(context, R.layout.view_preview, this)
      cameraView.setLogger(loggers(FotoapparatLogger()))
    }
  }

  fun setInitCameraColor(@ColorInt colorResId: Int) {
    focusView.setBackgroundColor(colorResId)
  }

  fun setOnLongPressPicturePreview(listener: Runnable?) {
    this.longPressListener = listener
  }

  private var permissionDeniedCallback: (() -> Unit)? = null
  fun setOnPermissionDenied(onPermissionDenied: () -> Unit) {
    this.permissionDeniedCallback = onPermissionDenied
  }

  fun setPreviewListener(previewListener: PreviewListener?) {
    this.previewListener = previewListener
  }

  /**
   * Picks the zoom ratio closest to zoom; ties keep the earlier index because the comparison is
   * strict. Example: ratios [100,150,200,300] with zoom 180 choose index 2; with maxZoom 3 that
   * gives level 0.667 and zoomLevel 67.
   */
  fun setZoom(zoom: Int) {
    if (!hasZoomRatios()) return
    val zoomRatios = zoomRatios ?: return
    var closeToZoom = zoomRatios[0]
    var newZoomIndex = 0
    for (i in zoomRatios.indices) {
      if (abs(zoom - closeToZoom) > abs(zoom - zoomRatios[i])) {
        closeToZoom = zoomRatios[i]
        newZoomIndex = i
      }
    }
    val newlyZoomLevel = newZoomIndex / maxZoom.toFloat()
    zoomLevel = (100 * newlyZoomLevel).roundToInt()
    setZoomInternal(newlyZoomLevel)
    updateZoomRatio()
  }

  /**
   * Hides the live view with alpha 0 and shows bitmap on top. The first call creates the
   * PreviewScaler and its drag listener; later calls refresh the existing scaler and remove the
   * freezing handler.
   */
  fun freezePreview(bitmap: Bitmap) {
    previewShowing = true
    if (imageScaler != null) {
      imageScaler!!.setScaleType(ImageView.ScaleType.CENTER_CROP)
    }
    configManager?.applyConfiguration(fotoapparat, false)
    previewImage.setImageBitmap(if (!hasZoomRatios()) bitmap.fScale(baseScale) else bitmap)
    previewImage.visibility = VISIBLE
    cameraView.alpha = 0.0f
    ViewUtils.resetView(previewImage)
    if (imageScaler == null) {
      imageScaler = PreviewScaler(previewImage)
      imageScaler!!.setScaleType(ImageView.ScaleType.CENTER_CROP)
      // remove() is only called once the frame's top passes two thirds of the view height.
      // Example: top 0 and bottom 900 give a threshold of 600.
      imageScaler!!.onDragListener = { frame -> frame.top > (top + bottom) / 3 * 2 && viewFreezingHandler.remove() }
    } else {
      imageScaler!!.update()
      viewFreezingHandler.remove()
    }
    // Reassigned on every freeze, so previewFrame always holds the latest transformed frame.
    imageScaler!!.onUpdateListener = { frozenFrame ->
      previewFrame = frozenFrame
    }
  }

  private val fotoapparatConfigManagerInitialized: Boolean
    get() = configManager != null

  private fun createViewFreezingHandler() = ViewFreezingHandler(previewImage, null)
  fun applyCapabilities(caps: Capabilities?) {
    // Null capabilities report failure and leave all stored state unchanged.
    if (caps == null) {
      previewListener?.onPreviewStateChanged(false)
      Logging.logError("FP-227", RuntimeException("getCapabilities failed"))
      return
    }
    capabilities = caps
    capabilitiesReady = true
    minExposure = caps.exposureCompensationRange.first
    maxExposure = caps.exposureCompensationRange.last

    if (exposureProgress != -1) {
      setExposureCompensation(exposureProgress)
    } else {
      // The default progress puts exposure at zero. Example: range -12..12 gives 12*100/24 = 50.
      exposureProgress = (abs(minExposure) * 100f / (abs(minExposure) + maxExposure)).toInt()
    }

    caps.zoom.let {
      // Only variable zoom sets ratios and maxZoom; otherwise earlier values stay.
      if (it is Zoom.VariableZoom) {
        zoomRatios = it.zoomRatios
        maxZoom = it.maxZoom
      }
    }
    // A frozen frame on screen is kept rather than reset.
    if (!previewShowing) {
      resetPreview()
    }
    previewListener?.onPreviewStateChanged(true)

    (focusView.background as? ColorDrawable)?.let {
      // Fades a solid focus-view background to transparent over 300 ms, starting after 500 ms.
      ValueAnimator.ofObject(
            ArgbEvaluator(),
            it.color,
            Color.TRANSPARENT
      ).apply {
        startDelay = 500
        duration = 300
        addUpdateListener { animator ->
          focusView.setBackgroundColor(animator.animatedValue as Int)
        }
      }.start()
    }
  }
}
