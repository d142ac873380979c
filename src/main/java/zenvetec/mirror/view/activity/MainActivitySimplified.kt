/*
 * Runs the simplified mirror screen, a camera activity whose behaviour follows the current state
 * of a StateManager (mirror, frozen, 3D, recording or playback). Lifecycle callbacks, camera
 * callbacks and button taps are each turned into a StateEvent. The event is passed to
 * currentState().next(...), and the resulting state is handed to setState. The layout views are
 * looked up lazily and wired to handlers in onCreate, while the playback seek bar listener is set
 * in onContentChanged. Saving goes through ImageDeleteFileHelper after a storage permission check,
 * and analytics event names are picked from the current state.
 */
package zenvetec.mirror.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope

import app.mirror.AppInfo
import app.mirror.AppSettings
import app.mirror.BaseCameraActivity
import app.mirror.mode.MirrorMode
import app.mirror.ui.animation.FadeAnimationListener
import app.mirror.ui.camera.CameraConfig
import app.mirror.ui.main.state.FlashController
import app.mirror.ui.main.state.PlaybackTask
import app.mirror.ui.main.state.StateEvent
import app.mirror.ui.main.state.StateManager
import app.mirror.util.Analytics
import app.mirror.util.ControlsVisibility
import app.mirror.util.ExitConfig
import app.mirror.util.GalleryThumbnail
import app.mirror.util.ImageDeleteFileHelper
import app.mirror.util.build.type.BuildTypeProvider
import app.mirror.util.files.MediaFiles
import app.mirror.util.permission.Permissions
import app.mirror.util.video.VideoEncoderTask

import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfig

import kotlinx.coroutines.launch

import l0.a.a.r
import l0.f.b.b.c

import zenvetec.mirror.free.R
import zenvetec.mirror.view.activity.appexit.ExitActivity
import zenvetec.mirror.view.custom.RotatedImageView
import zenvetec.mirror.view.custom.ShutterButton
import zenvetec.mirror.view.gallery.GalleryActivity

/**
 * Camera activity whose start mode arrives as an Intent extra and is turned into an initial state
 * transition in onCreate.
 */
class MainActivitySimplified : BaseCameraActivity(){
    companion object {
        @JvmStatic
        fun start(activity: Activity, mode: MirrorMode) {
            activity.apply {
                val intent = Intent(this, MainActivitySimplified::class.java)
                // The mode travels by enum name under "mode_extra", the same key onCreate reads
                // back with MirrorMode.valueOf.
                intent.putExtra("mode_extra", mode.name)
                r.a0(this, intent)
            }

        }
    }

    /**
     * Playback of recorded frames, paused by resetShutter and moved by user drags of the seek bar.
     */
    var recordingTask: PlaybackTask? = null
    private var resumeFlag = true
    private var progress = 0
    /**
     * Reused once set, so repeated calls to startVideoEncoding write to the same ".mp4" name.
     */
    private var outputFileName: String? = null
    /**
     * Assigned in onCreate from the Intent extra, before super.onCreate runs.
     */
    private lateinit var mode: MirrorMode
    lateinit var imageDeleteFileHelper: ImageDeleteFileHelper
    /**
     * Created in onCreate after super.onCreate; any earlier access throws, because the property is
     * lateinit.
     */
    private lateinit var stateManager: StateManager
    private val flashToggle: FlashController by lazy {
        FlashController(
            this
        )
    }
    /**
     * Registered while the field initializes, which is before the activity starts, as the Activity
     * Result API requires. A grant retries save3d; a denial does nothing.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) save3d()
        }

    /**
     * Each view below is found once, on first access, and then cached by its lazy delegate.
     */
    val shutterButton: ShutterButton by lazy {
        findViewById<ShutterButton>(R.id.freeze_play_pause)
    }
    val seekBar: SeekBar by lazy {
        findViewById<SeekBar>(R.id.seek_bar_playback)
    }
    private val backButton: ImageView by lazy {
        findViewById<ImageView>(R.id.back_button)
    }
    val howToButton: ImageView by lazy {
        findViewById<ImageView>(R.id.how_to_button)
    }
    val saveButton: ImageButton by lazy {
        findViewById<ImageButton>(R.id.save_button)
    }
    val shareButton: ImageView by lazy {
        findViewById<ImageView>(R.id.share_button)
    }
    val previewImage: RotatedImageView by lazy {
        findViewById<RotatedImageView>(R.id.rotated_preview_image)
    }
    private val bottomGuide: View by lazy {
        findViewById<View>(R.id.bottom_guide)
    }
    val menuButton: ImageView by lazy {
        findViewById<ImageView>(R.id.menu_button)
    }
    val galleryButton: ImageView by lazy {
        findViewById<ImageView>(R.id.gallery_button)
    }
    val galleryButtonContainer: FrameLayout by lazy {
        findViewById<FrameLayout>(R.id.gallery_button_container)
    }
    val lightBulbButton: ImageView by lazy {
        findViewById<ImageView>(R.id.light_bulb_button)
    }

    override fun getDrawerLayoutId() = R.layout.drawer_content

    override fun getContentLayoutId() = R.layout.activity_main_content_temp_simplified

    /**
     * Does nothing when the preview holds no recorded files (null or empty). Otherwise it encodes
     * them with the preview's current resolution and rotation.
     */
    fun startVideoEncoding() {
        previewImage.recordedFiles?.takeIf { it.isNotEmpty() }?.let { files ->
            if (outputFileName == null) {
                outputFileName = MediaFiles.createFileName(this) + ".mp4"
            }
            val resolution = previewImage.resolution
            val imageRotation = previewImage.imageRotation
            VideoEncoderTask(
                this,
                files,
                outputFileName,
                resolution,
                imageRotation,
                false
            ).execute()
        }
    }

    /**
     * A true param builds the idea prompt with one string. False builds a problem report with four
     * preset options.
     */
    override fun createFeedbackConfig(param: Boolean) = FeedbackConfig.a().run {
        c(AppInfo.Feedback.settings)
        b = R.style.Theme_Feedback_Mirror
        if (param) {
            d(R.string.feedback_tell_us_your_amazing_idea)

        } else {
            a(R.string.feedback_camera_doesnt_work)
            a(R.string.feedback_poor_preview_quality)
            a(R.string.mr_feedback_problem_with_3d)
            a(R.string.feedback_other)
        }
        b()
    }

    override fun getCaptureConfig() = CameraConfig(true, false, false)


    /**
     * Runs only when GalleryThumbnail.show returns true. The save button is disabled at once and
     * faded to alpha 0 over 150 ms, while the gallery container is enabled and faded to alpha 1
     * over the same time.
     */
    fun animateControlsVisibility() {
        if (GalleryThumbnail.show(galleryButton, this)) {
            val disableView: (View) -> Unit = { it.isEnabled = false }
            for (view in arrayOf<View>(saveButton).filterNotNull()) {
                disableView(view)
                view.animate().alpha(0.0F).setDuration(150L)
                    .setListener(FadeAnimationListener(view, disableView, 0.0F, false))
            }
            val enableView: (View) -> Unit = { it.isEnabled = true }
            for (view in arrayOf<View>(galleryButtonContainer).filterNotNull()) {
                enableView(view)
                view.animate().alpha(1.0F).setDuration(150L)
                    .setListener(FadeAnimationListener(view, enableView, 1.0F, true))
            }
        }
    }

    /**
     * With write permission, the save runs in lifecycleScope, so it is cancelled if the activity
     * is destroyed. Without it, a permission request is made, and a grant calls this method again
     * through permissionLauncher.
     */
    fun save3d() {
        if (Permissions.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
            // Receives the saved path, adds the files listed from it to the preview, updates the
            // save button's visibility and then swaps the controls.
            val success: (String) -> Unit = {
                previewImage.run {
                    addFile(MediaFiles.listFiles(it))
                }
                ControlsVisibility.update(previewImage, saveButton, false)
                animateControlsVisibility()
            }
            lifecycleScope.launch {
                imageDeleteFileHelper.save(onSaved = success)
            }
        } else {
            permissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE", null)
        }

    }

    /**
     * Only acts while a recordingTask exists. It pauses the task and shows the play icon so the
     * button matches the paused state.
     */
    fun resetShutter() {
        recordingTask?.run {
            pause()
            shutterButton.changeDrawable(R.drawable.ic_play_drawable)
        }

    }

    // Event names get a "D_" prefix for one of the build types
    private fun logEvent(eventName: String) {
        // When the current build type's ordinal is 2, "MirrorZoomGestureChange" is logged as
        // "D_MirrorZoomGestureChange"; for other build types it is logged unchanged.
        val prefix = if (BuildTypeProvider.current().ordinal == 2) "D_" else ""
        Analytics.log(c(prefix + eventName))
    }

    /**
     * The 3D state logs the "3d" event and returns early. The mirror state logs the "Mirror"
     * event, and every other state logs nothing; the three methods below follow the same rule.
     */
    override fun logExposureGestureChange() {
        val stateManager = stateManager
        if (stateManager.currentState() == stateManager.threeDState) {
            logEvent("3dExposureGestureChange")
            return
        }
        if ((stateManager.currentState() == stateManager.mirrorState)) logEvent("MirrorExposureGestureChange")
    }

    override fun logExposureSeekBarChange() {
        val stateManager = stateManager
        if (stateManager.currentState() == stateManager.threeDState) {
            logEvent(
                "3dExposureSeekBarChange"
            )
            return
        }
        if ((stateManager.currentState() == stateManager.mirrorState)) logEvent("MirrorExposureSeekBarChange")
    }

    override fun logZoomGestureChange() {
        val stateManager = stateManager
        if (stateManager.currentState() == stateManager.threeDState) {
            logEvent("3dZoomGestureChange")
            return
        }
        if ((stateManager.currentState() == stateManager.mirrorState)) logEvent("MirrorZoomGestureChange")
    }

    override fun logZoomSeekBarChange() {
        val stateManager = stateManager
        if (stateManager.currentState() == stateManager.threeDState) {
            logEvent("3dZoomSeekBarChange")
            return
        }
        if ((stateManager.currentState() == stateManager.mirrorState)) logEvent("MirrorZoomSeekBarChange")
    }

    /**
     * A non-zero availability code means no exit screen is shown, and false is returned. Otherwise
     * the result of ExitActivity.show is returned.
     */
    override fun launchExitDialog(): Boolean {
        val exitConfig = ExitConfig()
        if (exitConfig.checkAvailability() != 0) {
            return false
        }
        return ExitActivity.show(
            this,
            l0.g.a.a.a.i.a.v(this, 0, exitConfig, getExitOptions(), null, 16)
        )
    }

    override fun onCaptureRequested() {
        // A capture request is expressed as a Freeze event, so the current state decides what
        // freezing means.
        stateManager.setState(stateManager.currentState().next(StateEvent.Freeze()))
    }

    override fun onCameraClosed() {
    }

    override fun onCameraOpened() {
    }

    /**
     * The preview is reset and isFrozen cleared before the Freeze event, so the next state is
     * computed from an unfrozen preview.
     */
    override fun onCameraStopped() {
        flashToggle.update()
        cameraPreview.resetPreview()
        isFrozen = false
        stateManager.setState(stateManager.currentState().next(StateEvent.Freeze()))
    }

    override fun onContentChanged() {
        super.onContentChanged()
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Only user drags pause playback and move the task. Programmatic progress changes
                // still update the frame shown.
                if (fromUser) {
                    resetShutter()
                    recordingTask?.position = progress
                }
                previewImage.setFramePosition(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                logEvent(
                    "3dPlaybackProgressChange"
                )
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing extra falls back to mirror mode. A name that is not a MirrorMode constant
        // makes valueOf throw IllegalArgumentException.
        mode = MirrorMode.valueOf(
            intent.getStringExtra("mode_extra") ?: MirrorMode.MODE_MIRROR.name
        )
        super.onCreate(savedInstanceState)
        stateManager = StateManager(this)
        imageDeleteFileHelper = ImageDeleteFileHelper(this)
        cameraPreview.initCameraColor = -0x1
        // 3D mode is entered through a Start3d event on top of the initial state, rather than by
        // setting a state directly.
        if (mode == MirrorMode.MODE_3D) {
            val stateManager = stateManager
            stateManager.setState(stateManager.currentState().next(StateEvent.Start3d()))
        }
        howToButton.setOnClickListener { showTutorialForFreeze(false) }
        shutterButton.setOnClickListener { takePicture() }
        galleryButtonContainer.setOnClickListener { openGallery() }
        menuButton.setOnClickListener { openExistingDrawer() }
        saveButton.setOnClickListener { save3d() }
        backButton.setOnClickListener { onBackPressed() }
        lightBulbButton.setOnClickListener { toggleFlash() }
        shareButton.setOnClickListener { shareMedia() }
    }

    override fun onPause() {
        // The Pause event is sent before super.onPause, so the state machine reacts while the
        // activity is still fully active.
        stateManager.setState(stateManager.currentState().next(StateEvent.Pause()))
        super.onPause()
    }

    override fun onPreviewRestored() {
        stateManager.setState(stateManager.currentState().next(StateEvent.PreviewRestored()))
    }

    override fun onPreviewStarted() {
        stateManager.setState(
            stateManager.currentState().next(StateEvent.PreviewStarted(true))
        )
    }

    override fun onRecordingStarted() {
    }
    /**
     * Flips the flash flag, sets the bulb icon through the controller's activity reference,
     * applies the change with update() and returns the new flag.
     */
    fun toggleFlash(): Boolean {
        val flashToggle = flashToggle
        flashToggle.isOn = !flashToggle.isOn
        flashToggle.activity.lightBulbButton.setImageResource(
            if (flashToggle.isOn) R.drawable.ic_flash_on_mr else R.drawable.ic_flash_off_mr
        )
        flashToggle.update()
        return flashToggle.isOn
    }

    override fun openGallery() {
        val intent = Intent(this, GalleryActivity::class.java)
        // The background image's resource id is passed to the gallery under
        // "GALLERY_BACKGROUND_IMAGE_KEY".
        val backgroundImage = AppSettings.backgroundImage

        val bundle = Bundle()
        bundle.putInt(
            "GALLERY_BACKGROUND_IMAGE_KEY", backgroundImage.imageResId
        )
        intent.putExtras(bundle)
        r.a0(this, intent)
        val stateManager = stateManager
        val state = stateManager.currentState()
        // 3D and playback share one event name; the recording state, and any other state, logs
        // nothing.
        if (state == stateManager.mirrorState) {
            logEvent("MirrorGalleryClick")
        } else if (state == stateManager.threeDState || state == stateManager.playbackState) {
            logEvent("3dGalleryClick")
        } else if (state == stateManager.frozenState) {
            logEvent("FrozenGalleryClick")
        }
    }

    override fun logFrozenLongClick() {
        logEvent(
            "FrozenPictureLongClick"
        )
    }

    override fun onBackPressed() {
        val stateManager = stateManager
        val state = stateManager.currentState()
        var flag = false
        // From mirror or 3D the activity finishes. Any other state, for example frozen, receives a
        // Back event and the screen stays open.
        if (state != stateManager.mirrorState && state != stateManager.threeDState) {
            stateManager.setState(stateManager.currentState().next(StateEvent.Back()))
        } else {
            flag = true
        }
        if (flag) {
            finish()
        }
    }

    override fun onGalleryReturn(i1: Int) {
        val stateManager = stateManager
        val state = stateManager.currentState()
        var flag = false
        // Mirror and frozen restart the camera preview. The 3D, recording and playback states
        // return to the preview through the state manager, and any other state is left unchanged.
        if (state == stateManager.mirrorState || state == stateManager.frozenState) {
            flag = true
        } else {
            val currentState = stateManager.currentState()
            if (currentState == stateManager.threeDState || currentState == stateManager.recordingState) {
                stateManager.returnToPreview()
            } else if (currentState == stateManager.playbackState) {
                stateManager.returnToPreview()
            }
        }
        if (flag) {
            restartPreview()
        }
    }

    override fun onRecordingStopped() {
    }

    override fun onResume() {
        // The Resume event carries resumeFlag and is sent before super.onResume; the flag is then
        // set back to true.
        val boolean = resumeFlag
        stateManager.setState(
            stateManager.currentState().next(StateEvent.Resume(boolean))
        )
        resumeFlag = true
        super.onResume()
    }

    override fun onStopCamera() {
        super.onStopCamera()
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        // Brightness is animated from 0.0 to 0.6 only when the view becomes visible, not when it
        // is hidden.
        if (visible) animateBrightness(0.0f, 0.6f)
    }

    override fun setFileName(fileName: String) {
        super.setFileName(fileName)
        // The name is handed to the helper so that a later save3d saves this file; the save button
        // is then attached and the controls are animated.
        imageDeleteFileHelper.fileName = fileName
        cameraPreview.attachControl(saveButton)
        animateControlsVisibility()
    }
}
