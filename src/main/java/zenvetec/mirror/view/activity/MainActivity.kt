package zenvetec.mirror.view.activity

import android.Manifest
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Base64
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.app.ActivityCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.zenrolio.foundation.android.components.RedistButton
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import camera.ActivityCallback
import mirror.camera.CameraActivity
import mirror.camera.CameraGestureListener
import camera.CaptureCoroutine
import camera.LoadCoroutine
import mirror.camera.MainActivityFunction
import mirror.camera.MainClickListener
import mirror.camera.ModeChangeHandler
import mirror.camera.SeekBarListener
import camera.ThumbnailCoroutine
import mode.BorderHighlightState
import mode.ModeEvent
import mirror.mode.StateManager
import core.Analytics
import core.createEvent
import core.nudgeAlpha
import analytics.AnalyticsParam
import logging.AppLog
import launcher.QuickLaunchService
import permissions.Permissions
import extensions.initActivity
import extensions.observeLifecycle
import extensions.registerForResult
import extensions.setOnClickAction
import app.mediastore.ImageLoader
import gallery.VisibilityTransition
import imaging.ImageRequestBuilder
import anim.animateBuffer
import ui.FadeInListener
import ads.ActivityResultHandler
import ads.PromptManager
import app.mirror.timer.CountdownController
import capture.CaptureSettings
import widget.CameraStartCallback
import widget.RecyclerTouchListener
import zenvetec.mirror.view.custom.HorizontalModePicker
import zenvetec.mirror.view.custom.RotatedImageView
import zenvetec.mirror.view.custom.ShutterButton
import kotlin.LazyThreadSafetyMode

class MainActivity : CameraActivity() {

    /**
     * Launchers are registered during construction, because AndroidX rejects registration once the
     * activity is STARTED.
     */
    private val permissionLauncher = registerForResult(ActivityCallback(this, 0))

    val sessionTracker by lazy(MainActivityFunction(this, 0))

    private val settingsLauncher = registerForResult(ActivityCallback(this, 2))

    private val galleryLauncher = registerForActivityResult(StartActivityForResult(), ActivityResultHandler(this, 1))

    /**
     * NONE skips locking because these views are only touched on the main thread. Each must be
     * read for the first time after setContentView.
     */
    private val shutterButton: ShutterButton by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<ShutterButton>(this, R.id.shutter_button)
    }
    private val seekBar: SeekBar by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<SeekBar>(this, R.id.seek_bar)
    }

    private val switchCameraButton: ImageView by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<ImageView>(this, R.id.switch_camera_button)
    }

    private val settingsButton: ImageView by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<ImageView>(this, R.id.settings_button)
    }

    private val burgerButton: ImageButton by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<ImageButton>(this, R.id.burger_button)
    }

    private val lastPhotoButton: ImageView by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<ImageView>(this, R.id.last_photo_button)
    }

    private val rotatedImage: RotatedImageView by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<RotatedImageView>(this, R.id.rotated_image)
    }

    private val touchArea: View by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<View>(this, R.id.touch_area)
    }

    private val modePicker: HorizontalModePicker by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<HorizontalModePicker>(this, R.id.mode_picker)
    }


    private val galleryThumbnail: ImageView by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<ImageView>(this, R.id.gallery_thumbnail)
    }

    private val exposureIndicator: ImageView by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<ImageView>(this, R.id.exposure_indicator)
    }

    private val previewContainer: FrameLayout by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<FrameLayout>(this, R.id.preview_container)
    }

    private val frozenImage: ImageView by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<ImageView>(this, R.id.frozen_image)
    }

    private val overlayView: View by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<View>(this, R.id.overlay)
    }

    private val permissionContainer by lazy(MainActivityFunction(this, 2))

    private val grantPermissionButton by lazy(LazyThreadSafetyMode.NONE, MainActivityFunction(this, 3))

    private val highlightState by lazy(MainActivityFunction(this, 4))

    var firstResume = true

    private val promptManager by lazy(MainActivityFunction(this, 5))

    val uiController by lazy(MainActivityFunction(this, 6))

    private val storageLauncher = registerForResult(ActivityCallback(this, 3))


    var frameCount = 0
    lateinit var stateManager: StateManager
    var cameraSession: CountdownController? = null
    var loadJob: Job? = null



    fun getShutterButton(): ShutterButton {
        return shutterButton
    }

    fun getPreviewContainer(): FrameLayout {
        return previewContainer
    }

    fun getFrozenImage(): ImageView {
        return frozenImage
    }

    fun getGalleryThumbnail(): ImageView {
        return galleryThumbnail
    }

    fun getRotatedImage(): RotatedImageView {
        return rotatedImage
    }

    fun getBurgerButton(): ImageButton {
        return burgerButton
    }

    fun getSeekBar(): SeekBar {
        return seekBar
    }

    /**
     * Shows the decoded text twice as long toasts (duration 1) and always returns true. It runs on
     * every onCreate and every onResume.
     */
    fun isLoaded(): Boolean {
        val bytes = Base64.decode("R2FtZURWQS5jb20=", 0)
        Toast.makeText(this, String(bytes), 1).show()
        val bytes1 = Base64.decode("R2FtZURWQS5jb20=", 0)
        Toast.makeText(this, String(bytes1), 1).show()
        return true
    }

    companion object {
        @JvmField
        val DEFAULT_MODE: Int = 0
    }

    fun attachPreview() {
        val attachedPreview = preview
        val settings = CaptureSettings(true, false, false)
        AppLog.debug("Attach preview")
        attachedPreview.captureSettings = settings
        val currentPreview = preview
        val fotoapparat = currentPreview.fotoapparat
        // With no fotoapparat, nothing starts and cameraInitListener is not notified.
        if (fotoapparat != null) {
            currentPreview.captureSettings?.applyTo(fotoapparat)
            currentPreview.cameraCallback = currentPreview.CameraCallback()
            // A start failure is logged and reported as onCameraInitialized(false) instead of
            // propagating out of onStart.
            try {
                fotoapparat.start().whenAvailable(CameraStartCallback(currentPreview, 0))
            } catch (e: Throwable) {
                currentPreview.logError("Exception opening camera", e)
                currentPreview.cameraInitListener?.onCameraInitialized(false)
            }
        }
    }

    /**
     * This is gated on the storage permission, not the camera one. Without it the prompt is shown
     * and no load starts.
     */
    fun ensureCameraPermission() {
        if (Permissions.isGranted(Permissions.storagePermission)) {
            // An active load is never restarted, so repeated calls while one runs do nothing. The
            // completion handler clears loadJob on success, failure or cancellation, so the next
            // call launches a fresh load.
            if (loadJob != null && loadJob!!.isActive) {
                return
            }
            loadJob = lifecycleScope.launch(block = LoadCoroutine(this, null)).apply {
                invokeOnCompletion {
                    loadJob = null
                }
            }
        } else {
            (promptManager as PromptManager).showPrompt()
        }
    }

    fun launchCapture() {
        val job = captureJob
        if (job != null && job.isActive) {
            return
        }
        // captureJob is not cleared on completion. Only the isActive check allows a finished job
        // to be replaced, so one capture runs at a time.
        captureJob = lifecycleScope.launch(block = CaptureCoroutine(this, null))
    }

    fun resetShutterButton() {
        if (cameraSession != null) {
            cameraSession!!.pause()
            shutterButton.updateIcon(R.drawable.ic_mirror_16dp)
        }
    }


    override fun onBackPressed() {
        // Back leaves the activity only from the mirror or 3D state. Any other state receives a
        // VideoMode event instead.
        if (stateManager.currentState == stateManager.mirrorState || stateManager.currentState == stateManager.mirror3dState) {
            super.onBackPressed()
        } else {
            stateManager.setCurrentState(stateManager.currentState.handleEvent(ModeEvent.VideoMode()))
        }
    }

    override fun onContentChanged() {
        super.onContentChanged()
        // setContentView calls onContentChanged, so this first access to the lazy seekBar already
        // finds the view.
        seekBar.setOnSeekBarChangeListener(SeekBarListener(this))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        isLoaded()
        // AndroidX requires the splash screen to be installed before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        this.initActivity()
        gestureListener = CameraGestureListener(this)
        // A launch with the from_notification extra reports "Notification" and leaves isAppStarted
        // untouched. Otherwise the flag is read before being set to true, so the creation that
        // finds it false reports "Cold" and later ones report "Warm".
        val trigger = if (intent.getBooleanExtra("from_notification", false)) {
            "Notification"
        } else {
            val warmStart = isAppStarted
            isAppStarted = true
            if (warmStart) "Warm" else "Cold"
        }
        val quickLaunchEnabled = QuickLaunchService.getPreferences().isEnabled()
        val openEvent = createEvent(
            "App",
            "Open",
            AnalyticsParam("QuickLaunchEnabled", quickLaunchEnabled),
            AnalyticsParam("ChargeEnabled", false),
            AnalyticsParam("StartFrom", trigger)
        )
        AppLog.eventLogger.log(openEvent)
        // Every lazy view lookup below must come after this line, because requireViewById throws
        // when the id is not in the current content.
        setContentView(R.layout.activity_main)
        stateManager = StateManager(this)
        modePicker.setOnItemSelected(ModeChangeHandler(this))
        settingsButton.setOnClickListener(MainClickListener(this, 0))
        shutterButton.setOnClickListener(MainClickListener(this, 1))
        previewContainer.setOnClickListener(MainClickListener(this, 2))
        galleryThumbnail.setOnClickListener(MainClickListener(this, 3))
        burgerButton.setOnClickListener(MainClickListener(this, 4))
        switchCameraButton.setOnClickListener(MainClickListener(this, 5))
        frozenImage.setOnClickListener(MainClickListener(this, 6))
        lastPhotoButton.setOnClickListener(MainClickListener(this, 7))

        // The permission UI is set up only if the camera permission is missing at creation. The
        // button text depends on whether a rationale should be shown.
        if (!Permissions.isGranted(Manifest.permission.CAMERA)) {
            (permissionContainer as View).visibility = View.VISIBLE
            val enterMessage = (permissionContainer as View).findViewById<TextView>(R.id.enter_permission_message)
            enterMessage.text = Html.fromHtml(resources.getString(R.string.enter_camera_permission_message))
            (grantPermissionButton as RedistButton).setOnClickAction(MainActivityFunction(this, 1))
            (grantPermissionButton as RedistButton).setText(getString(if (Permissions.shouldShowRationale(this, Manifest.permission.CAMERA)) R.string.enter_give_permission else R.string.enter_settings_permission))
        }

        // Registered last, after the state manager and click listeners exist.
        lifecycle.observeLifecycle(ActivityCallback(this, 1))
    }

    public override fun onPause() {
        // The state change runs before super.onPause, while the activity is still resumed.
        stateManager.setCurrentState(stateManager.currentState.handleEvent(ModeEvent.SettingsMode()))
        super.onPause()
    }

    public override fun onResume() {
        isLoaded()
        // Passes whatever firstResume held, then sets it back to true, so a false value lasts for
        // one resume only.
        stateManager.setCurrentState(stateManager.currentState.handleEvent(ModeEvent.ModeFlagged(firstResume)))
        firstResume = true
        super.onResume()
        val modePicker = modePicker
        // Re-attached on every resume and forwards touches in touchArea to modePicker.
        touchArea.setOnTouchListener(RecyclerTouchListener(modePicker, 0))
    }

    public override fun onStart() {
        super.onStart()
        // Without the camera permission the preview is not attached, and the permission UI from
        // onCreate stays visible.
        if (Permissions.isGranted(Manifest.permission.CAMERA)) {
            this.attachPreview()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops on every onStop, pairing with attachPreview in onStart.
        preview.stopPreview()
        nudgeAlpha(topSeekBar, bottomSeekBar)
    }

    override fun onCameraInitialized(success: Boolean) {
        super.onCameraInitialized(success)
        if (success) {
            val seekBar = topSeekBar
            if (seekBar != null) {
                // Fades the top seek bar to 0.6, not full opacity. A 500 ms delay plus a 300 ms
                // duration means it settles 800 ms after a successful init.
                val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 0.6f)
                animator.setDuration(300L)
                animator.setStartDelay(500L)
                animator.addUpdateListener(FadeInListener(seekBar, this, 1))
                animator.start()
            }
        }
    }

    /**
     * Priority is frozen, then highlight, then normal. Normal is applied first so a stale colour
     * never survives a state change.
     */
    override fun updatePreviewBorder() {
        super.updatePreviewBorder()
        val border = previewBorder
        border.setBorderColor(border.normalColor)
        // In FrozenState the highlight is ignored even when active.
        if (stateManager.currentState is StateManager.FrozenState) {
            val frozenBorder = previewBorder
            frozenBorder.setBorderColor(frozenBorder.frozenColor)
            return
        }
        if ((highlightState as BorderHighlightState).isActive()) {
            val highlightedBorder = previewBorder
            highlightedBorder.setBorderColor(highlightedBorder.highlightColor)
        }
    }

    override fun freezePreview() {
    }

    override fun unfreezePreview() {
        // Do nothing.
    }

    /**
     * Logs only for the 3D and mirror states. Other states produce no event.
     */
    override fun onPreviewReady() {
        if (stateManager.currentState == stateManager.mirror3dState) {
            Analytics.logEvent("Exposure3dSeekBarChange")
        } else if (stateManager.currentState == stateManager.mirrorState) {
            Analytics.logEvent("MirrorExposureSeekBarChange")
        }
    }

    override fun onPreviewResumed() {
        stateManager.setCurrentState(stateManager.currentState.handleEvent(ModeEvent.ModeHdr()))
    }

    /**
     * The highlight is cleared before the preview restarts. The ModeHdr event is sent only after
     * isPreviewPaused is false.
     */
    override fun resetPreview() {
        (highlightState as BorderHighlightState).reset()
        preview.startPreview()
        isPreviewPaused = false
        stateManager.setCurrentState(stateManager.currentState.handleEvent(ModeEvent.ModeHdr()))
    }

    override fun updateThumbnail() {
        super.updateThumbnail()
        lifecycleScope.launch(block = ThumbnailCoroutine(this, null))
    }

    override fun onCaptureStarted() {
        Analytics.logEvent("FrozenPictureLongClick")
    }

    /**
     * The gallery always opens. The analytics event depends on the state, and states not listed
     * log nothing.
     */
    override fun onAfterCapture() {
        var i: Intent = Intent(null, null, this, GalleryActivity::class.java)
        galleryLauncher.launch(i)
        if (stateManager.currentState == stateManager.mirrorState) {
            Analytics.logEvent("MirrorGalleryClick")
        } else if (stateManager.currentState == stateManager.mirror3dState || stateManager.currentState == stateManager.postRecordingState) {
            Analytics.logEvent("Gallery3dClick")
        } else if (stateManager.currentState == stateManager.frozenState) {
            Analytics.logEvent("FrozenGalleryClick")
        }
    }

    override fun trackHardwareZoomSeek() {
        if (stateManager.currentState == stateManager.mirror3dState) {
            Analytics.logEvent("Zoom3dSeekBarChange")
        } else if (stateManager.currentState == stateManager.mirrorState) {
            Analytics.logEvent("MirrorZoomSeekBarChange")
        }
    }

    override fun openDrawer() {
        super.openDrawer()
        if (stateManager.currentState == stateManager.mirror3dState) {
            Analytics.logEvent("Burger3dClick")
        } else if (stateManager.currentState == stateManager.mirrorState) {
            Analytics.logEvent("MirrorBurgerClick")
        }
    }

    override fun onCaptureRequested() {
        // Mirror and frozen capture a photo. 3D, recording and post-recording send a freeze click.
        // Any other state does nothing.
        if (stateManager.currentState == stateManager.mirrorState || stateManager.currentState == stateManager.frozenState) {
            capturePhoto()
        } else if (stateManager.currentState == stateManager.mirror3dState || stateManager.currentState == stateManager.recordingState) {
            StateManager.sendFreezeClick(stateManager)
        } else if (stateManager.currentState == stateManager.postRecordingState) {
            StateManager.sendFreezeClick(stateManager)
        }
    }

    override fun setCameraPermissionState(granted: Boolean) {
        (permissionContainer as View).visibility = if (granted) View.VISIBLE else View.GONE
    }

    // Loads the latest picture into the indicator and, once shown, swaps the burger button for the preview container.
    suspend fun updateControlsVisibility() {
        val result = ImageLoader.loadPreview(exposureIndicator, this, ImageRequestBuilder(7))
        // When loading fails, both views keep their current visibility.
        if (result) {
            animateBuffer(arrayOf<View>(getBurgerButton()), false, VisibilityTransition(4))
            animateBuffer(arrayOf<View>(getPreviewContainer()), true, VisibilityTransition(5))
        }
    }

}
