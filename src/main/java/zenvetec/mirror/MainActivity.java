/*
 * Drives a camera screen that records a burst of frames and then lets the user scrub, play back,
 * save to the gallery or share them as a video. The currentState field mirrors the state held by
 * screenStates. setState writes both and applies the view actions registered in setupButtonStates,
 * so visibility and enablement follow each transition. toggleRecording starts a recording: it
 * resets frameCount, blinks the light and starts capture. The capture callback ends it after
 * RECORD_FRAME_COUNT frames, and finishRecording then loads the recorded files into previewImage
 * and the seek bar before startReview plays them.
 */
package zenvetec.mirror;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.userinteraction.feedback.Feedback;

import common.core.analytics.logging.AnalyticsProvider;

import io.fotoapparat.Fotoapparat;

import java.io.File;
import java.util.List;

import zenvetec.mirror.free.R;
import zenvetec.mirror.player.PreviewPlayer;
import zenvetec.mirror.share.ShareVideoTask;
import zenvetec.mirror.utils.AnalyticsEvents;
import zenvetec.mirror.utils.Analytics;
import zenvetec.mirror.utils.FileStorage;
import zenvetec.mirror.utils.Navigator;
import zenvetec.mirror.utils.PermissionRequester;
import zenvetec.mirror.utils.ReviewViewsHelper;
import zenvetec.mirror.utils.animation.ViewDisableAction;
import zenvetec.mirror.utils.animation.ViewEnableAction;
import zenvetec.mirror.utils.animation.ViewVisibilityAction;
import zenvetec.mirror.utils.animation.ViewHighlightAction;
import zenvetec.mirror.view.camera.CameraOptions;

public class MainActivity extends MirrorBaseActivity {

    /**
     * Number of captured frames after which the capture callback ends the recording on its own;
     * the hundredth frame triggers toggleRecording.
     */
    private static final int RECORD_FRAME_COUNT = 100;
    /**
     * Milliseconds between toggles of the recording light, so each on or off phase lasts half a
     * second.
     */
    private static final int BLINK_DELAY = 500;

    /**
     * Scaled to a per-100-frames value in initExposureSeekBar before it is logged.
     */
    private long recordingDuration;
    /**
     * Set when a tap on save opens the gallery for an already saved file. onResume uses it
     * together with permissionWasGranted to return to NORMAL if that file has since disappeared.
     */
    private boolean saveRequested;
    /**
     * Storage permission as sampled in onPause, read back in onResume.
     */
    private boolean permissionWasGranted;
    /**
     * Path returned by the gallery save; null means nothing has been saved yet, and hasSavedFile
     * also checks that the file still exists.
     */
    private String savedFilePath;
    /**
     * Created on the first share and reused for every later share while the activity lives.
     */
    private String shareFileName;

    @BindView(R.id.appearance_review_button)
    protected ImageButton appearanceViewButton;

    @BindView(R.id.bottom_panel)
    protected ViewGroup bottomPanel;

    @BindView(R.id.rotated_preview_image)
    protected RotatedImageView previewImage;

    @BindView(R.id.howto1)
    protected View howTo;

    @BindView(R.id.howto2)
    protected View howTo2;

    @BindView(R.id.how_to_button)
    protected ImageView howToButton;

    @BindView(R.id.close_button)
    protected ImageView closeButton;

    @BindView(R.id.close_button2)
    protected ImageView closeButton2;

    @BindView(R.id.seek_bar)
    protected SeekBar seekBar;

    @BindView(R.id.seek_bar_thumb)
    protected ImageView seekBarThumb;

    @BindView(R.id.recording_light)
    protected ImageView recordingLight;

    @BindView(R.id.tap_screen_container)
    protected View tapScreenContainer;

    @BindView(R.id.tilt_container)
    protected View tiltScreenContainer;

    @BindView(R.id.start_stop_text)
    protected TextView startStopText;

    @BindView(R.id.start_stop_button)
    protected ImageView startStopButton;

    @BindView(R.id.save3d_button)
    protected ImageButton saveImageButton;

    @BindView(R.id.share3d_button)
    protected ImageButton share3dImageButton;

    @BindView(R.id.appearance_tilt_text)
    protected TextView appearanceTiltText;

    /**
     * True while how-to overlays should appear by themselves. It starts as the inverse of the
     * app's how-to-shown flag and is cleared once a recording stops.
     */
    private boolean tiltControlled;
    /**
     * True from the start of a capture until the toggle that ends it; the frame callback reads it
     * both before and after hopping to the UI thread.
     */
    private boolean isRecording;
    /**
     * True while the user drags the seek bar, so playback ticks don't move the bar or the frame
     * under the finger.
     */
    private boolean seekTracking;

    /**
     * Passed to the camera preview in onCameraInitialized as its enable and disable callbacks for
     * the review and start/stop buttons.
     */
    private Runnable enableControls = () -> {
        appearanceViewButton.setEnabled(true);
        startStopButton.setEnabled(true);
    };
    private Runnable disableControls = () -> {
        appearanceViewButton.setEnabled(false);
        startStopButton.setEnabled(false);
    };

    /**
     * Plays the recorded frames during review; created in startReview and released in
     * initExposureSeekBar.
     */
    private PreviewPlayer previewPlayer;

    /**
     * Last state passed to setState, kept separately because the back, how-to, pause and resume
     * logic branch on it.
     */
    private ScreenState currentState = ScreenState.NORMAL;

    /**
     * Frames captured in the current recording; reset in toggleRecording and incremented by the
     * capture callback.
     */
    private int frameCount;

    /**
     * Flips the light image on each run and reposts itself, so it keeps blinking until
     * stopBlinking removes it. blinkCount is never reset, so the phase carries over between
     * recordings.
     */
    private Runnable lightBlinker = new Runnable() {
        private int blinkCount;

        @Override
        public void run() {
            blinkCount++;
            // Odd counts show the light on and even counts show it off; count 1 is on, count 2 is
            // off.
            recordingLight.setImageResource(blinkCount % 2 == 0 ? R.drawable.record_light_off : R.drawable.record_light_on);
            recordingLight.postDelayed(this, BLINK_DELAY);
        }
    };

    /**
     * Tears down review playback and logs the recording duration normalised to 100 frames; runs
     * when leaving review and on destroy.
     */
    private void initExposureSeekBar() {
        // Pauses before releasing, then nulls the field so that later null checks skip the
        // released player.
        if (previewPlayer != null) {
            previewPlayer.pause();
            previewPlayer.release();
            previewPlayer = null;
        }
        // Skipped when no frame was captured, which avoids dividing by zero. For example, a
        // duration of 4000 over 80 frames logs 4000 / 80 * 100 = 5000.
        if (frameCount != 0) {
            recordingDuration = (long) ((double) recordingDuration / (double) frameCount * 100.0);
            AnalyticsProvider.getInstance().getLogger().logEvent(AnalyticsEvents.recordingDuration(recordingDuration));
        }
    }

    /**
     * Returns to NORMAL from recording or review: it restores the state and the light, forgets the
     * saved file, stops playback, and stops capture without starting review playback.
     */
    private void initQuickLaunchToggle() {
        setState(ScreenState.NORMAL);
        updateLightState();
        resetSaveButton();
        initExposureSeekBar();
        finishRecording(false);
    }

    /**
     * Enters OPEN_RECORDING and shows the first how-to, which only appears while tiltControlled is
     * set.
     */
    private void initZoomSeekBar() {
        setState(ScreenState.OPEN_RECORDING);
        showHowTo(howTo);
    }

    /**
     * Starts the blinking light and switches to RECORDING; called just before capture begins.
     */
    private void takeFirstResume() {
        startBlinking();
        setState(ScreenState.RECORDING);
    }

    /**
     * Reached from finishRecording once files are loaded. The second how-to is shown before
     * tiltControlled is cleared, so it still appears on the first recording.
     */
    private void stopRecording() {
        stopBlinking();
        setState(ScreenState.STOP_RECORDING);
        showHowTo(howTo2);
        tiltControlled = false;
    }

    /**
     * Visibility is set while fully transparent, then the view fades to opaque over 200 ms after a
     * 150 ms delay.
     */
    private void fadeIn(View view) {
        view.setAlpha(0);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1).setDuration(200).setStartDelay(150);
    }

    private boolean hasSavedFile() {
        return savedFilePath != null && new File(savedFilePath).exists();
    }

    /**
     * Does nothing unless tiltControlled is set; otherwise it hides the how-to button while the
     * overlay is showing.
     */
    private void showHowTo(View recordingHowTo) {
        if (!tiltControlled) {
            return;
        }
        howToButton.setVisibility(View.GONE);
        fadeIn(recordingHowTo);
    }

    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A call during recording ends it and shows review. Any other call resets frameCount so the
     * auto-stop count starts at zero, and sets isRecording before startCapture so the frame
     * callback sees it.
     */
    private void toggleRecording() {
        if (isRecording) {
            finishRecording(true);
            isRecording = false;
            return;
        }
        frameCount = 0;
        isRecording = true;
        startStopText.setText(R.string.appearance_stop);
        takeFirstResume();
        startCapture();
    }

    /**
     * Only devices with a flash get the LIGHT_ON actions applied on top of the current state.
     */
    private void updateLightState() {
        if (hasFlash) {
            screenStates.setState(ScreenState.LIGHT_ON);
            screenStates.apply();
        }
    }

    private void resetSaveButton() {
        saveImageButton.setImageResource(R.drawable.ic_save_gallery);
        savedFilePath = null;
    }

    /**
     * Saves on the thread pool and updates the UI in onPostExecute. A null result is reported and
     * leaves the button and savedFilePath unchanged.
     */
    @SuppressLint({"StaticFieldLeak", "WrongThread"})
    private void saveImage() {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                return FileStorage.saveToGallery(MainActivity.this);
            }
            @Override
            protected void onPostExecute(String savedFile) {
                if(savedFile == null) {
                    ApplicationDelegateBase.o().a("MR-766", new RuntimeException("File saving operation didn't return the saved file absolute path"));
                    return;
                }
                savedFilePath = savedFile;
                // The files listed from the saved path become previewImage's saved set before the
                // saved animation runs.
                List<File> files = FileStorage.listFiles(savedFilePath);
                previewImage.setSavedFiles(files);
                saveImageButton.setImageResource(R.drawable.ic_saved_to_gallery_drawable);
                ReviewViewsHelper.animateSaved(previewImage, saveImageButton, false);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private void showProcessingFailed() {
        Toast.makeText(this, getString(R.string.appearance_processing_failed), Toast.LENGTH_LONG).show();
    }

    /**
     * Returns without recording if there is no preview. Old recordings are cleared before the new
     * capture starts.
     */
    private void startCapture() {
        if (preview == null) {
            return;
        }
        String path = FileStorage.getRecordingPath(this);
        FileStorage.clearRecordings(this);
        preview.startRecording(path, new Fotoapparat.FrameCapturedCallback() {
            @Override
            public void onFrameCaptured() {
                frameCount++;
                // Checked once on the capture side to avoid posting for every frame, then again on
                // the UI thread. A manual stop or an earlier frame may already have run
                // toggleRecording, and a second toggle would start a new recording.
                if (frameCount >= RECORD_FRAME_COUNT && isRecording) {
                    runOnUiThread(() -> {
                        if (isRecording && frameCount >= RECORD_FRAME_COUNT) {
                            toggleRecording();
                        }
                    });
                }
            }

            @Override
            public void onCaptureError() {
                showCameraError();
            }
        });
    }

    /**
     * The first toggle comes BLINK_DELAY ms after the start.
     */
    private void startBlinking() {
        recordingLight.postDelayed(lightBlinker, BLINK_DELAY);
    }

    private void stopBlinking() {
        recordingLight.removeCallbacks(lightBlinker);
    }

    @Override
    protected Feedback createFeedback() {
        return new Feedback.a().a(MirrorApplication.getInstance().getFeedbackConfig()).c(R.style.Theme_Feedback_Mirror).a(R.string.feedback_camera_doesnt_work).a(R.string.feedback_poor_preview_quality).a(R.string.mr_feedback_problem_with_3d).a(R.string.feedback_other).a();
    }

    @Override
    protected CameraOptions createCameraOptions() {
        return new CameraOptions(true, false, false);
    }

    /**
     * Reapplies the screen's own current state rather than NORMAL.
     */
    @Override
    protected void showNormalState() {
        screenStates.setState(currentState);
        screenStates.apply();
    }

    /**
     * Registers, per ScreenState, the view actions that screenStates.apply runs. This only happens
     * when listenForLayout is true.
     */
    @Override
    protected void setupButtonStates() {
        super.setupButtonStates();
        if (listenForLayout()) {
            // Views are grouped by role, and one view may sit in several groups. For example,
            // startStopButton is in controls and in recording, so NORMAL, OPEN_RECORDING,
            // RECORDING and STOP_RECORDING all act on it.
            View[] controls = {bottomPanel, tapScreenContainer, startStopText, startStopButton, recordingLight, howToButton};
            View[] review = {previewImage, seekBar, share3dImageButton, saveImageButton, tiltScreenContainer, appearanceTiltText};
            View[] frozen = {zoomSeekBar, exposureSeekBar, lightButton, seekBarThumb};
            View[] recording = {startStopText, startStopButton, recordingLight};
            View[] stopRecording = {seekBar, share3dImageButton, saveImageButton, tiltScreenContainer, appearanceTiltText, howToButton};
            View[] showHowTo = {howTo2, howTo, howToButton};
            screenStates.addAction(ScreenState.NORMAL, new ViewVisibilityAction(controls));
            screenStates.addAction(ScreenState.NORMAL, new ViewVisibilityAction(review));
            screenStates.addAction(ScreenState.NORMAL, new ViewHighlightAction(frozen));
            screenStates.addAction(ScreenState.NORMAL, new ViewVisibilityAction(showHowTo));
            screenStates.addAction(ScreenState.DISABLED, new ViewDisableAction(frozen));
            screenStates.addAction(ScreenState.OPEN_RECORDING, new ViewVisibilityAction(frozen));
            screenStates.addAction(ScreenState.OPEN_RECORDING, new ViewVisibilityAction(review));
            screenStates.addAction(ScreenState.OPEN_RECORDING, new ViewHighlightAction(controls));
            screenStates.addAction(ScreenState.RECORDING, new ViewHighlightAction(controls));
            screenStates.addAction(ScreenState.RECORDING, new ViewVisibilityAction(showHowTo));
            screenStates.addAction(ScreenState.STOP_RECORDING, new ViewVisibilityAction(recording));
            screenStates.addAction(ScreenState.STOP_RECORDING, new ViewHighlightAction(stopRecording));
            // appearanceViewButton and startStopButton also get per-state visibility, enable and
            // disable actions of their own, outside the arrays.
            screenStates.addAction(ScreenState.FROZEN, new ViewVisibilityAction(appearanceViewButton));
            screenStates.addAction(ScreenState.FROZEN, new ViewDisableAction(appearanceViewButton));
            screenStates.addAction(ScreenState.OPEN_RECORDING, new ViewVisibilityAction(appearanceViewButton));
            screenStates.addAction(ScreenState.OPEN_RECORDING, new ViewDisableAction(appearanceViewButton));
            screenStates.addAction(ScreenState.NORMAL, new ViewHighlightAction(appearanceViewButton));
            screenStates.addAction(ScreenState.NORMAL, new ViewEnableAction(appearanceViewButton));
            screenStates.addAction(ScreenState.NORMAL, new ViewEnableAction(startStopButton));
            screenStates.addAction(ScreenState.OPEN_RECORDING, new ViewEnableAction(startStopButton));
            screenStates.addAction(ScreenState.DISABLED, new ViewDisableAction(startStopButton));
        }
    }

    /**
     * Keeps the current state instead of switching when a saved image is missing.
     */
    @Override
    protected ScreenState clearMissingSavedImage() {
        return currentState;
    }

    /**
     * True on API 21 and above; gates both the state actions and showing the review button.
     */
    protected boolean listenForLayout() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    @OnClick({R.id.appearance_review_button})
    public void onAppearanceReviewClick() {
        initZoomSeekBar();
    }

    /**
     * Back leaves the activity only from NORMAL; any other state is returned to NORMAL first, and
     * isRecording is cleared after finishRecording(false) has been issued.
     */
    @Override
    public void onBackPressed() {
        if (currentState == ScreenState.NORMAL) {
            super.onBackPressed();
            return;
        }
        initQuickLaunchToggle();
        isRecording = false;
    }

    /**
     * Wires the scrub bar: dragging shows frames directly, and the player seeks only when the drag
     * ends. The inherited freeze button starts disabled on this screen.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        if (listenForLayout()) {
            appearanceViewButton.setVisibility(View.VISIBLE);
        }
        freezeImageButton.setEnabled(false);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress set by playback is ignored here, so only user drags call showFrame.
                if (fromUser) {
                    previewImage.showFrame(progress);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                seekTracking = true;
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                seekTracking = false;
                if (previewPlayer != null) {
                    previewPlayer.seekTo(seekBar.getProgress());
                }
            }
        });
    }

    /**
     * Each close button fades its overlay out and brings back the how-to button. Tapping an
     * overlay acts like pressing its close button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        closeButton.setOnClickListener(view -> {
            hideHowTo(howTo);
            howToButton.setVisibility(View.VISIBLE);
        });
        closeButton2.setOnClickListener(view -> {
            hideHowTo(howTo2);
            howToButton.setVisibility(View.VISIBLE);
        });
        // How-tos show by themselves only until the app records them as shown.
        tiltControlled = !MirrorApplication.getInstance().isHowToShown();
        howTo.setOnClickListener(view -> closeButton.performClick());
        howTo2.setOnClickListener(view -> closeButton2.performClick());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        initExposureSeekBar();
    }

    /**
     * Reopens the how-to that matches the current state; in any other state the button stays as it
     * is.
     */
    @OnClick({R.id.how_to_button})
    public void onHowToClick(View view) {
        if (currentState == ScreenState.OPEN_RECORDING) {
            fadeIn(howTo);
            view.setVisibility(View.GONE);
        } else if (currentState == ScreenState.STOP_RECORDING) {
            fadeIn(howTo2);
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Stops a capture in progress without review when the screen goes away. The permission is
     * sampled here so onResume knows whether it was granted before leaving.
     */
    @Override
    protected void onPause() {
        if (previewPlayer != null) {
            previewPlayer.pause();
        }
        if (currentState == ScreenState.RECORDING) {
            finishRecording(false);
            isRecording = false;
        }
        permissionWasGranted = hasStoragePermission();
        super.onPause();
    }

    /**
     * If the saved file no longer exists, review returns to NORMAL only when the save tap had
     * opened the gallery with permission granted. The save button is reset in that case either
     * way.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!hasSavedFile()) {
            if (currentState == ScreenState.STOP_RECORDING && permissionWasGranted && saveRequested) {
                setState(ScreenState.NORMAL);
                saveRequested = false;
            }
            resetSaveButton();
        }
    }

    /**
     * With a saved file present, the tap opens the gallery. Otherwise the save runs once storage
     * permission is granted. The click is logged in both cases.
     */
    @OnClick({R.id.save3d_button})
    @Optional
    public void onSaveButtonClick() {
        if (hasSavedFile()) {
            saveRequested = true;
            Navigator.openGallery(this);
        } else {
            PermissionRequester.requestStoragePermission(this, () -> {MainActivity.this.saveImage();}, null);
        }
        AnalyticsProvider.getInstance().getLogger().logEvent(AnalyticsEvents.saveClicked());
    }

    /**
     * Does nothing without recorded frames. Otherwise it builds the video from the recorded files,
     * using previewImage's resolution and rotation and the reused mp4 name.
     */
    @OnClick({R.id.share3d_button})
    @Optional
    public void onShareButtonClick() {
        List<File> refs = previewImage.getRecordedFiles();
        if (refs != null && !refs.isEmpty()) {
            if (shareFileName == null) {
                shareFileName = FileStorage.createFileName(this) + ".mp4";
            }
            new ShareVideoTask(this, refs, shareFileName, previewImage.getResolution(), previewImage.getImageRotation()).execute(new Void[0]);
            AnalyticsProvider.getInstance().getLogger().logEvent(AnalyticsEvents.shareClicked());
        }
    }

    @OnClick({R.id.start_stop_button})
    public void onStartStopButtonClick() {
        toggleRecording();
    }

    /**
     * Fades out over 200 ms, then sets the view to GONE. The listener is cleared on end so that a
     * later fadeIn on the same animator doesn't hide the view again when it finishes.
     */
    private void hideHowTo(View recordingHowTo) {
        recordingHowTo.animate().alpha(0).setStartDelay(0).setDuration(200).setListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {
                recordingHowTo.setVisibility(View.GONE);
                recordingHowTo.animate().setListener(null);
            }
        });
    }

    /**
     * Stops capture. Once the camera reports resolution and rotation, it loads the recorded files
     * into previewImage and the seek bar on the UI thread. A null or empty list shows a toast and
     * recreates the activity. showUI decides whether review playback starts.
     */
    private void finishRecording(boolean showUI) {
        recordingLight.setImageResource(R.drawable.record_light_off);
        preview.stopRecording((resolution, rotation) -> runOnUiThread(() -> {
            // A preview cleared before this callback runs is logged instead of processed.
            if (preview == null) {
                AnalyticsProvider.getInstance().getLogger().logError("MR-720", new RuntimeException("stopRecording called twice"));
            } else {
                List<File> refs = FileStorage.getRecordedFiles(MainActivity.this);
                if (refs == null) {
                    showProcessingFailed();
                    recreate();
                    return;
                } else if (refs.isEmpty()) {
                    showProcessingFailed();
                    recreate();
                    return;
                } else {
                    previewImage.setFrameSize(resolution.width, resolution.height);
                    previewImage.setImageRotation(rotation);
                    previewImage.setRecordedFiles(refs);
                    previewImage.setVisibility(View.VISIBLE);
                    // Both branches swap the tap hint for the tilt hint; only the tiltControlled
                    // branch also marks the how-to as shown.
                    if (tiltControlled) {
                        MirrorApplication.getInstance().setHowToShown();
                        tapScreenContainer.setVisibility(View.GONE);
                        tiltScreenContainer.setVisibility(View.VISIBLE);
                    } else {
                        tapScreenContainer.setVisibility(View.GONE);
                        tiltScreenContainer.setVisibility(View.VISIBLE);
                    }
                    // Progress runs from 0 to n-1 so each value indexes one frame; 100 files give
                    // a max of 99.
                    seekBar.setMax(refs.size() - 1);
                    if (showUI) {
                        startReview(refs);
                    }
                    AnalyticsProvider.getInstance().getLogger().logEvent(Analytics.framesRecorded(refs.size()));
                    startStopText.setText(R.string.appearance_start);
                    // Only a capture still in RECORDING moves on to STOP_RECORDING. After a back
                    // press the state is already NORMAL and is left alone.
                    if (currentState == ScreenState.RECORDING) {
                        stopRecording();
                    }
                }
            }
        }));
    }

    /**
     * Registers the button callbacks on the new preview, resumes playback if review was showing,
     * and reapplies the light state.
     */
    @Override
    public void onCameraInitialized(boolean succeeded) {
        super.onCameraInitialized(succeeded);
        if (succeeded) {
            preview.setStateCallbacks(enableControls, disableControls);
        }
        if (previewPlayer != null && screenStates.getState() == ScreenState.STOP_RECORDING) {
            previewPlayer.play();
        }
        updateLightState();
    }

    /**
     * The only place currentState is written; it is recorded before screenStates applies the new
     * actions.
     */
    private void setState(ScreenState state) {
        currentState = state;
        screenStates.setState(state);
        screenStates.apply();
    }

    /**
     * Playback needs the permission check to pass. Any existing player is released before a new
     * one is made, and each tick shows its frame and moves the bar unless the user is dragging.
     */
    private void startReview(List<File> fileRefs) {
        if (!PermissionChecker.isGranted(this)) {
            return;
        }
        if (previewPlayer != null) {
            previewPlayer.pause();
            previewPlayer.release();
        }
        previewPlayer = new PreviewPlayer(this, fileRefs.size(), frameNumber -> {
            if (!seekTracking) {
                previewImage.showFrame(frameNumber);
                seekBar.setProgress(frameNumber);
            }
        });
        previewPlayer.play();
    }

    @Override
    protected boolean createGestureListener() {
        return true;
    }
}
