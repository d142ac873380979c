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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.app.ActivityCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import com.zenrolio.foundation.android.components.RedistButton
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ActivityCallback
import unnamed.CameraActivity
import unnamed.CameraGestureListener
import unnamed.CaptureCoroutine
import unnamed.LoadCoroutine
import unnamed.MainActivityFunction
import unnamed.MenuClickListener
import unnamed.ModePickerHandler
import unnamed.PlaybackSeekBarListener
import unnamed.ThumbnailCoroutine
import unnamed.LightController
import unnamed.MediaFileManager
import unnamed.CameraEvent
import unnamed.MirrorStateManager
import unnamed.Analytics
import unnamed.nudgeAlpha
import unnamed.AnalyticsParam
import unnamed.LogDispatcher
import unnamed.QuickLaunchService
import unnamed.Permissions
import unnamed.initActivity
import unnamed.observeLifecycle
import unnamed.registerForResult
import unnamed.setOnClickAction
import unnamed.GalleryImageLoader
import unnamed.ShareHelper
import unnamed.FadeInListener
import zenvetec.mirror.view.dialog.PermissionDialog
import unnamed.FreezeController
import unnamed.ConfigManager
import unnamed.CameraStartCallback
import unnamed.PickerTouchListener
import unnamed.ExitController
import unnamed.InterstitialAdController
import unnamed.OnBackPressHandler
import zenvetec.mirror.free.R
import zenvetec.mirror.view.activity.appexit.ExitActivity
import zenvetec.mirror.view.custom.HorizontalModePicker
import zenvetec.mirror.view.custom.RotatedImageView
import zenvetec.mirror.view.custom.ShutterButton
import kotlin.LazyThreadSafetyMode

class MainActivity : CameraActivity() {

    /**
     * Launchers are registered during construction, because AndroidX rejects registration once the
     * activity is STARTED.
     */
    @JvmField
    val permissionLauncher: ActivityResultLauncher<String> = registerForResult(ActivityCallback(this, 0))

    val sessionTracker by lazy(MainActivityFunction(this, 0))

    internal val settingsLauncher: ActivityResultLauncher<Any?> = registerForResult(ActivityCallback(this, 2))

    // The gallery returns nothing; the thumbnail is refreshed when this screen resumes.
    private val galleryLauncher = registerForActivityResult(StartActivityForResult()) { }

    // "Yes" in the exit prompt (RESULT_OK) leaves the app; rating and "No" come back here.
    private val exitLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            exitController.completed = true
            finish()
        }
    }

    /**
     * Back on the main screen: the open drawer, then the secondary states, then the exit flow.
     * Off while none of them has anything to do, so back closes the screen as usual.
     */
    private val backPressedCallback = OnBackPressHandler(this)

    /**
     * What back on the main screen leads to once nothing else takes it (exit prompt or exit
     * interstitial).
     */
    val exitController: ExitController by lazy(LazyThreadSafetyMode.NONE) { ExitController(application) }

    /**
     * The app's interstitial controller, looked up when back may show the exit ad; null while the
     * ad setup has made none.
     */
    @JvmField
    val adManager: Lazy<InterstitialAdController?> = lazy(LazyThreadSafetyMode.NONE) { InterstitialAdController.instance }

    /**
     * NONE skips locking because these views are only touched on the main thread. Each must be
     * read for the first time after setContentView.
     */
    // Its getter is renamed so that the getShutterButton() below keeps the JVM name.
    @get:JvmName("shutterButtonLazy")
    private val shutterButton: ShutterButton by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<ShutterButton>(this, R.id.freeze_play_pause)
    }
    // Its getter is renamed so that the getPlaybackSeekBar() below keeps the JVM name.
    @get:JvmName("playbackSeekBarLazy")
    private val playbackSeekBar: SeekBar by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<SeekBar>(this, R.id.seek_bar_playback)
    }

    @JvmField
    val backButton: Lazy<ImageView> = lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<ImageView>(this, R.id.back_button)
    }

    val lightBulbButton: ImageView by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<ImageView>(this, R.id.light_bulb_button)
    }

    // Its getter is renamed so that the getSaveButton() below keeps the JVM name.
    @get:JvmName("saveButtonLazy")
    private val saveButton: ImageButton by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<ImageButton>(this, R.id.save_button)
    }

    @JvmField
    val howToButton: Lazy<ImageView> = lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<ImageView>(this, R.id.how_to_button)
    }

    // Its getter is renamed so that the getRotatedPreview() below keeps the JVM name.
    @get:JvmName("rotatedPreviewLazy")
    private val rotatedPreview: RotatedImageView by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<RotatedImageView>(this, R.id.rotated_preview_image)
    }

    @JvmField
    val bottomContainer: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<View>(this, R.id.bottom_container)
    }

    @JvmField
    val modePicker: Lazy<HorizontalModePicker> = lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<HorizontalModePicker>(this, R.id.mode_picker)
    }


    @JvmField
    val shareButton: Lazy<ImageView> = lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<ImageView>(this, R.id.share_button)
    }

    @JvmField
    val galleryButton: Lazy<ImageView> = lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<ImageView>(this, R.id.gallery_button)
    }

    // Its getter is renamed so that the getGalleryButtonContainer() below keeps the JVM name.
    @get:JvmName("galleryButtonContainerLazy")
    private val galleryButtonContainer: FrameLayout by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<FrameLayout>(this, R.id.gallery_button_container)
    }

    // Its getter is renamed so that the getMenuButton() below keeps the JVM name.
    @get:JvmName("menuButtonLazy")
    private val menuButton: ImageView by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<ImageView>(this, R.id.menu_button)
    }

    /**
     * Opens the drawer; CameraActivity sets its click. Disabled while a 3D clip records.
     */
    @JvmField
    val drawerButton: Lazy<View> = lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<View>(this, R.id.hamburger_button)
    }

    private val overlayView: View by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompat.requireViewById<View>(this, R.id.overlay)
    }

    internal val permissionContainer by lazy(MainActivityFunction(this, 2))

    private val grantPermissionButton by lazy(LazyThreadSafetyMode.NONE, MainActivityFunction(this, 3))

    @JvmField
    val lightController: Lazy<Any?> = lazy(MainActivityFunction(this, 4))

    @JvmField
    var hasResumed = true

    private val promptManager by lazy(MainActivityFunction(this, 5))

    val uiController by lazy(MainActivityFunction(this, 6))

    @JvmField
    val storageLauncher: ActivityResultLauncher<String> = registerForResult(ActivityCallback(this, 3))


    @JvmField
    var framesRecorded = 0
    lateinit var stateManager: MirrorStateManager
    @JvmField
    var freezeController: FreezeController? = null
    var loadJob: Job? = null

    /**
     * Whether the frame frozen now was saved; a new freeze starts unsaved.
     */
    @JvmField
    var isImageSaved = false

    /**
     * A long press on the preview freezes it only while this is true; 3D, recording and playback
     * turn it off.
     */
    @JvmField
    var isLongClickFreezeEnabled = true

    /**
     * The mode picker changes the mode only while this is true; it is off while a clip records.
     */
    @JvmField
    var isModeSwitchAllowed = true



    fun getShutterButton(): ShutterButton {
        return shutterButton
    }

    fun getGalleryButtonContainer(): FrameLayout {
        return galleryButtonContainer
    }

    fun getMenuButton(): ImageView {
        return menuButton
    }

    fun getRotatedPreview(): RotatedImageView {
        return rotatedPreview
    }

    fun getSaveButton(): ImageButton {
        return saveButton
    }

    fun getPlaybackSeekBar(): SeekBar {
        return playbackSeekBar
    }

    /**
     * The exposure bar along the top of the preview; it rests dimmed at 0.6 alpha.
     */
    fun getTopControls(): View {
        return topSeekBar
    }

    /**
     * The zoom bar along the side of the preview, with the rotator that holds it upright.
     */
    fun getSideControls(): View {
        return ActivityCompat.requireViewById<View>(this, R.id.zoom_bar_container)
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
        val DEFAULT_INT: Int = 0
    }

    fun attachPreview() {
        val attachedPreview = preview
        val settings = ConfigManager(true)
        LogDispatcher.log("Attach preview")
        attachedPreview.configManager = settings
        val currentPreview = preview
        val fotoapparat = currentPreview.fotoapparat
        // With no fotoapparat, nothing starts and cameraInitListener is not notified.
        if (fotoapparat != null) {
            currentPreview.configManager?.applyTo(fotoapparat, false)
            currentPreview.autoFocusScheduler = currentPreview.AutoFocusScheduler()
            // A start failure is logged and reported as setPreviewEnabled(false), which reaches
            // onCameraInitialized(false), instead of propagating out of onStart.
            try {
                fotoapparat.start().whenAvailable(CameraStartCallback(currentPreview, 0))
            } catch (e: Throwable) {
                currentPreview.logCameraError("Exception opening camera", e)
                currentPreview.previewListener?.setPreviewEnabled(false)
            }
        }
    }

    /**
     * This is gated on the storage permission, not the camera one. Without it the prompt is shown
     * and no load starts.
     */
    fun checkCameraPermission() {
        if (Permissions.isGranted(Permissions.storagePermission)) {
            // An active load is never restarted, so repeated calls while one runs do nothing. The
            // completion handler clears loadJob on success, failure or cancellation, so the next
            // call launches a fresh load.
            if (loadJob != null && loadJob!!.isActive) {
                return
            }
            loadJob = lifecycleScope.launch(block = LoadCoroutine(this)).apply {
                invokeOnCompletion {
                    loadJob = null
                }
            }
        } else {
            (promptManager as PermissionDialog).show()
        }
    }

    /**
     * Shows the exit prompt (rate, stay or leave) with the app's rating settings; it counts as a
     * rating prompt show.
     */
    fun showExitPrompt() {
        val config = exitController.config
        if (config == null) {
            finish()
            return
        }
        exitController.onPromptShown()
        exitLauncher.launch(Intent(this, ExitActivity::class.java).putExtra(ExitActivity.KEY_CONFIG, config))
    }

    /**
     * Back is taken here while the drawer is open, a secondary state is shown, or the exit flow is
     * still to run.
     */
    fun updateBackPressedCallback() {
        val drawerLayout = drawerLayout
        val drawer = drawerLayout?.findDrawerWithGravity(GravityCompat.START)
        val drawerOpen = drawer != null && drawerLayout.isDrawerOpen(drawer)
        val secondaryState = this::stateManager.isInitialized &&
            stateManager.currentState != stateManager.mirrorState && stateManager.currentState != stateManager.mirror3dState
        backPressedCallback.isEnabled = drawerOpen || secondaryState || (exitController.enabled && !exitController.completed)
    }

    fun launchCapture() {
        val job = captureJob
        if (job != null && job.isActive) {
            return
        }
        // captureJob is not cleared on completion. Only the isActive check allows a finished job
        // to be replaced, so one capture runs at a time.
        captureJob = lifecycleScope.launch(block = CaptureCoroutine(this))
    }

    fun resetShutter() {
        if (freezeController != null) {
            freezeController!!.pause()
            ShutterButton.setIconResource(shutterButton, R.drawable.ic_play_drawable)
        }
    }

    /**
     * Freezes the live preview, or returns to it when a frame is frozen.
     */
    fun toggleFreeze() {
        capturePhoto()
    }

    /**
     * Shares the frozen frame as a JPEG through the share sheet; without a frame nothing happens.
     */
    fun observeCameraState() {
        val bitmap = preview.bitmapPreview ?: return
        lifecycleScope.launch {
            ShareHelper.DEFAULT.saveBitmapAndShare(this@MainActivity, bitmap)
        }
    }


    override fun onBackPressed() {
        // Back leaves the activity only from the mirror or 3D state. Any other state receives a
        // BackPressed event instead.
        if (stateManager.currentState == stateManager.mirrorState || stateManager.currentState == stateManager.mirror3dState) {
            super.onBackPressed()
        } else {
            stateManager.setCurrentState(stateManager.currentState.onEvent(CameraEvent.BackPressed()))
        }
    }

    override fun onContentChanged() {
        super.onContentChanged()
        // setContentView calls onContentChanged, so this first access to the lazy playbackSeekBar
        // already finds the view.
        playbackSeekBar.setOnSeekBarChangeListener(PlaybackSeekBarListener(this))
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
        Analytics.logEvent(
            "AppOpen",
            AnalyticsParam("QuickLaunchEnabled", quickLaunchEnabled, null),
            AnalyticsParam("ChargeEnabled", false, null),
            AnalyticsParam("StartFrom", trigger, null)
        )
        // Every lazy view lookup below must come after this line, because requireViewById throws
        // when the id is not in the current content.
        setContentView(R.layout.activity_main)
        stateManager = MirrorStateManager(this)
        // The border follows every state set: frozen, the screen light switched, or idle.
        stateManager.onStateChanged = { updatePreviewBorder() }
        modePicker.value.setOnItemSelected(ModePickerHandler(this))
        lightBulbButton.setOnClickListener(MenuClickListener(this, 0))
        shutterButton.setOnClickListener(MenuClickListener(this, 1))
        galleryButtonContainer.setOnClickListener(MenuClickListener(this, 2))
        saveButton.setOnClickListener(MenuClickListener(this, 3))
        shareButton.value.setOnClickListener(MenuClickListener(this, 4))
        backButton.value.setOnClickListener(MenuClickListener(this, 5))
        menuButton.setOnClickListener(MenuClickListener(this, 6))
        howToButton.value.setOnClickListener(MenuClickListener(this, 7))

        // The permission UI is set up only if the camera permission is missing at creation. The
        // button text depends on whether a rationale should be shown.
        if (!Permissions.isGranted(Manifest.permission.CAMERA)) {
            (permissionContainer as View).visibility = View.VISIBLE
            val enterMessage = ViewCompat.requireViewById<TextView>(permissionContainer as View, R.id.permission_description_text_view)
            enterMessage.text = Html.fromHtml(resources.getString(R.string.enter_camera_permission_message))
            (grantPermissionButton as RedistButton).setOnClickAction(MainActivityFunction(this, 1))
            (grantPermissionButton as RedistButton).text = (getString(if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) R.string.enter_give_permission else R.string.enter_settings_permission))
        }

        // The back callback follows the drawer, which CameraActivity set up with the content.
        drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) = updateBackPressedCallback()
            override fun onDrawerClosed(drawerView: View) = updateBackPressedCallback()
        })
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        updateBackPressedCallback()

        // Registered last, after the state manager and click listeners exist.
        lifecycle.observeLifecycle(ActivityCallback(this, 1))
    }

    public override fun onPause() {
        // The state change runs before super.onPause, while the activity is still resumed.
        stateManager.setCurrentState(stateManager.currentState.onEvent(CameraEvent.Paused()))
        super.onPause()
    }

    public override fun onResume() {
        isLoaded()
        // Passes whatever hasResumed held, then sets it back to true, so a false value lasts for
        // one resume only.
        stateManager.setCurrentState(stateManager.currentState.onEvent(CameraEvent.Resumed(hasResumed)))
        hasResumed = true
        super.onResume()
        updateBackPressedCallback()
        val modePicker = modePicker.value
        // Re-attached on every resume and forwards touches in bottomContainer to modePicker.
        bottomContainer.value.setOnTouchListener(PickerTouchListener(modePicker, 0))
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
        preview.detach()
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
                animator.addUpdateListener(FadeInListener(seekBar))
                animator.start()
            }
        }
    }

    /**
     * Priority is frozen, then the screen light, then idle. Idle is applied first so a stale style
     * never survives a state change.
     */
    override fun updatePreviewBorder() {
        super.updatePreviewBorder()
        val border = previewBorder
        border.animateToStyle(border.idleStyle)
        // In FrozenState the light frame is ignored even when the light is on.
        if (stateManager.currentState is MirrorStateManager.FrozenState) {
            val frozenBorder = previewBorder
            frozenBorder.animateToStyle(frozenBorder.freezeStyle)
            return
        }
        if ((lightController.value as LightController).lightOn) {
            val highlightedBorder = previewBorder
            highlightedBorder.animateToStyle(highlightedBorder.lightFrameStyle)
        }
    }

    override fun freezePreview() {
        // A new frame is frozen, and nothing of it is saved yet: Delete has nothing to remove.
        isImageSaved = false
        MediaFileManager.lastSavedUri = null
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
        stateManager.setCurrentState(stateManager.currentState.onEvent(CameraEvent.FreezeChanged()))
    }

    override fun onPreviewStopped() {
        stateManager.setCurrentState(stateManager.currentState.onEvent(CameraEvent.FreezeChanged()))
    }

    /**
     * The screen light is switched off before the preview restarts. The FreezeChanged event is
     * sent only after isPreviewPaused is false.
     */
    override fun resetPreview() {
        (lightController.value as LightController).let { if (it.lightOn) it.toggle() }
        preview.resetPreview()
        isPreviewPaused = false
        stateManager.setCurrentState(stateManager.currentState.onEvent(CameraEvent.FreezeChanged()))
    }

    override fun updateThumbnail() {
        super.updateThumbnail()
        lifecycleScope.launch(block = ThumbnailCoroutine(this))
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
            MirrorStateManager.dispatchStart(stateManager)
        } else if (stateManager.currentState == stateManager.postRecordingState) {
            MirrorStateManager.dispatchStart(stateManager)
        }
    }

    override fun setCameraPermissionState(promptVisible: Boolean) {
        (permissionContainer as View).visibility = if (promptVisible) View.VISIBLE else View.GONE
    }

    // Loads the latest picture into the gallery button and, once shown, swaps the save button for the gallery button container.
    suspend fun updateControlsVisibility() {
        val result = GalleryImageLoader.loadImage(galleryButton.value, this) {}
        // When loading fails, both views keep their current visibility.
        if (result) {
            MirrorStateManager.animateViews(stateManager, arrayOf<View>(getSaveButton()), false, 4)
            MirrorStateManager.animateViews(stateManager, arrayOf<View>(getGalleryButtonContainer()), true, 5)
        }
    }

}
