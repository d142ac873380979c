/*
 * Runs a record-then-review camera screen. A live preview saves frames into an images directory
 * until the user taps again or 100 frames arrive. The live preview is then torn down, and the
 * frames are shown in a rotated image view driven by a playback task and a seek bar. Three flags
 * carry the flow: cameraInitialized gates recording until onCameraReady succeeds, recording tracks
 * capture, and recordingFinished switches resume, pause and the how-to button to review behaviour.
 * Timed analytics events are started and ended in pairs through startRoutine and stopRoutine.
 * Saving asks for storage permission first, and sharing encodes the frames into an mp4.
 */
package zenvetec.mirror;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.zenrolio.foundation.android.FoundationApplication;
import com.zenrolio.foundation.android.permission.PermissionRequestHandler;

import common.core.app.analytics.AnalyticsEvent;
import common.core.app.platform.ApplicationDelegate;

import io.fotoapparat.parameter.Resolution;

import java.io.File;
import java.util.List;

import zenvetec.mirror.free.R;
import zenvetec.mirror.playback.ImagePlaybackTask;
import zenvetec.mirror.utils.AnalyticsEvents;
import zenvetec.mirror.utils.DebugLog;
import zenvetec.mirror.utils.FileUtils;
import zenvetec.mirror.utils.GalleryHelper;
import zenvetec.mirror.utils.PermissionRequester;
import zenvetec.mirror.utils.UiTimings;
import zenvetec.mirror.video.VideoEncodingTask;
import zenvetec.mirror.view.preview.PreviewOptions;

public class AppearanceReviewActivity extends BaseActivity implements Preview.PreviewListener {

    @BindView(R.id.bottom_panel) protected ViewGroup bottomPanel;

    @BindView(R.id.how_to_button) protected ImageView howToButton;

    @BindView(R.id.recording_light) protected ImageView recordingLight;

    @BindView(R.id.save_button) protected ImageButton saveImageButton;

    @BindView(R.id.start_stop_text) protected TextView startStopText;

    @BindView(R.id.preview) protected Preview preview;

    @BindView(R.id.rotated_preview_image) protected RotatedImageView previewImage;

    @BindView(R.id.howto1) protected View howTo;

    @BindView(R.id.howto2) protected View howTo2;

    @BindView(R.id.background) protected View backgroundView;

    @BindView(R.id.tap_screen_container) protected View tapScreenContainer;

    @BindView(R.id.tilt_container) protected View tiltScreenContainer;

    @BindView(com.facebook.ads.R.id.seek_bar) protected SeekBar seekBar;

    /**
     * Posted by startBlinking; stopBlinking removes any pending post.
     */
    private Runnable blinkRunnable = new RecordingLightBlinker(this);

    /**
     * Set only when the camera reports ready; until then toggleRecording ignores taps, so capture
     * cannot start on an unopened camera.
     */
    private boolean cameraInitialized;

    private boolean recording;

    /**
     * Set when playback is set up and never cleared here; onResume, onPause and the how-to button
     * read it to choose between review and capture behaviour.
     */
    private boolean recordingFinished;

    /**
     * Timed analytics events held after starting so the matching end can be sent later;
     * stopRoutine skips the ones that are null.
     */
    private AnalyticsEvent resumeSubscription;

    private AnalyticsEvent howTo2Subscription;

    private AnalyticsEvent previewSubscription;

    private AnalyticsEvent stopSubscription;

    /**
     * Counts frames delivered by the capture callback in startRecording; reaching 100 stops
     * capture, and it is the divisor for the average slide logged in onDestroy.
     */
    private int framesRecorded;

    private VideoEncodingTask shareTask;

    /**
     * Read by the playback callback: while true, playback moves neither the shown frame nor the
     * seek bar.
     */
    boolean seekBarTrackingByUser;

    /**
     * Running sum that onDestroy turns into a per-frame average, scaled by 100, for analytics.
     */
    long accumulatedSlide;

    /**
     * Null until images have been saved; once set, the save button opens the gallery instead of
     * saving again, and onResume recreates the activity if this path no longer exists.
     */
    String savedImagesPath;

    /**
     * Built on the first share and reused for later encodes.
     */
    private String videoFilePath;

    ImagePlaybackTask playback;

    /**
     * Turns a touch into a click only when the finger lifts close to where it went down, so drags
     * on the preview do not toggle recording; the slop is the platform's scaled touch slop, reread
     * on every event.
     */
    private static class TapDetector implements View.OnTouchListener {
        private int touchSlop;
        private float downX;
        private float downY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            touchSlop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                downY = event.getY();
            }

            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Euclidean distance truncated to int: a move of 3 px across and 4 px down gives
                // 5, which counts as a tap when the slop is above 5.
                int distance = distance(event.getX() - downX, event.getY() - downY);
                if (distance < touchSlop) {
                    v.performClick();
                }
                // The lift is consumed whether or not it counted as a tap; every other action is
                // left unconsumed.
                return true;
            }
            return false;
        }

        private int distance(float x, float y) {
            return (int) Math.sqrt(Math.pow(Math.abs(x), 2) + Math.pow(Math.abs(y), 2));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appearance);
        // Must run before any bound field below is used.
        ButterKnife.bind(this);

        // Determine whether to prompt the user with a "how to" dialog.
        if (!MirrorApplication.getInstance().isHowToShown()) {
            howToButton.setVisibility(View.GONE);
            fadeIn(howTo);
        }

        setupScreen();
        // Makes the bottom panel's layout change animations use the app's shared animation
        // duration.
        bottomPanel.getLayoutTransition().setDuration(UiTimings.ANIMATION_DURATION);

        preview.setPreviewListener(this);
        // Touches on the preview become clicks only through TapDetector's performClick, which
        // reaches the click listener installed by the binding.
        preview.setOnTouchListener(new TapDetector());
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playback != null) {
            playback.stop();
        }

        // Skipped when no frames were counted, so there is no division by zero; e.g. a sum of 37
        // over 100 frames logs 37 / 100 * 100 = 37.
        if (recordingFinished && framesRecorded != 0) {
            accumulatedSlide = (long) (accumulatedSlide / (double) framesRecorded * 100);
            ApplicationDelegate.getInstance().getLogger()
                    .logEvent(AnalyticsEvents.averageSlide(accumulatedSlide));
        }
    }

    @OnClick(R.id.howto2)
    public void onHowTo2Click() {
        fadeOut(howTo2);
        fadeIn(howToButton);
        // Ends the how-to timing and clears the field so cancelRoutines does not end it a second
        // time.
        stopRoutine(howTo2Subscription);
        howTo2Subscription = null;
        tapScreenContainer.setVisibility(View.GONE);
        // Swaps the tap hint for the tilt hint, the one set up for review.
        tiltScreenContainer.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.how_to_button)
    public void onHowToButtonClick() {
        // After a recording the review overlay is offered; before it, the capture overlay.
        if (recordingFinished) {
            fadeIn(howTo2);
        } else {
            fadeIn(howTo);
        }
        fadeOut(howToButton);
    }

    @OnClick(R.id.howto1)
    public void onHowToClick() {
        fadeOut(howTo);
        fadeIn(howToButton);
    }

    @Override
    protected void onPause() {
        // Leaving the screen mid-capture stops it and resets the frame count.
        if (recording) {
            stopRecording();
            framesRecorded = 0;
            recording = false;
        }

        if (recordingFinished && playback != null) {
            playback.pause();
        }
        // Ends every timed analytics event still held.
        cancelRoutines();
        if (preview != null) {
            preview.stopPreview();
        }
        if (shareTask != null) {
            shareTask.cancelEncoding();
        }
        super.onPause();
    }

    @OnClick(R.id.preview)
    public void onPreviewClick() {
        // A tap first closes any visible how-to overlay; only a tap with no overlay showing starts
        // or stops capture.
        if (!dismissHowTo()) {
            toggleRecording();
        }
    }

    @OnClick(R.id.rotated_preview_image)
    public void onPreviewImageClick() {
        dismissHowTo();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionRequestHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        // The saved images directory vanished while the screen was away, so the activity is
        // recreated.
        if (hasSavedImages() && !new File(savedImagesPath).exists()) {
            recreate();
        }

        super.onResume();
        // In review, playback resumes; during capture, the background view covers the preview
        // again until onCameraReady fades it, and the wait before recording is timed.
        if (recordingFinished) {
            if (playback != null) {
                playback.play();
            }
        } else {
            backgroundView.setVisibility(View.VISIBLE);
            resumeSubscription = startRoutine(AnalyticsEvents.timeToRecord());
        }

        // The preview is null once review has begun, so the camera restarts only in the capture
        // phase.
        if (preview != null) {
            PreviewOptions previewOptions =
                    new PreviewOptions(true, false, false, new Resolution(800, 600));
            preview.startPreview(this, previewOptions);
        }
    }

    @OnClick(R.id.save_button)
    @Optional
    public void onSaveButtonClick() {
        // Once images are saved, a second tap opens them rather than saving again.
        if (hasSavedImages()) {
            GalleryHelper.showSavedImages(this);
        } else {
            // Saving runs only from the permission-granted callback.
            PermissionRequester.requestStoragePermission(this, () -> startSavingTask(), null);
        }

        ApplicationDelegate.getInstance().getLogger()
                .logEvent(AnalyticsEvents.saveClicked());
    }

    @OnClick(R.id.share_button)
    @Optional
    public void onShareButtonClick() {
        List<File> originalFiles = previewImage.getRecordedFiles();
        // Nothing to share before a recording has produced frames.
        if (originalFiles == null || originalFiles.isEmpty()) {
            return;
        }
        if (videoFilePath == null) {
            videoFilePath = FileUtils.getVideoFileBasePath(this) + ".mp4";
        }

        // Stored so onPause can cancel the latest encoding.
        shareTask = new VideoEncodingTask(this, originalFiles, videoFilePath,
                previewImage.getResolution(), previewImage.getImageRotation());
        shareTask.execute();
        ApplicationDelegate.getInstance().getLogger()
                .logEvent(AnalyticsEvents.shareClicked());
    }

    @OnClick(R.id.start_stop_button)
    public void onStartStopButtonClick() {
        toggleRecording();
        fadeOut(howTo);
        // recording already holds the new state here; if the camera was not ready, the toggle did
        // nothing and the how-to button fades in.
        if (recording)
            fadeOut(howToButton);
        else
            fadeIn(howToButton);
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopRoutine(stopSubscription);
    }

    @Override
    public void onCameraReady(boolean success) {
        if (success) {
            cameraInitialized = true;
            // Fades the cover out over 150 ms to reveal the live preview.
            backgroundView.animate()
                    .alpha(0)
                    .setDuration(150)
                    .setListener(new BackgroundFadeListener(this));
            if (preview != null) {
                preview.setVisibility(View.VISIBLE);
            }
        } else {
            // Without a working camera the screen cannot proceed, so a non-cancellable dialog
            // offers only exit (finish) or restart (recreate).
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle(R.string.camera_error_dialog_title);
            builder.setMessage(R.string.camera_error_message);
            builder.setNegativeButton(R.string.camera_error_dialog_exit, (dialog, which) -> finish());
            builder.setPositiveButton(R.string.camera_error_dialog_restart, (dialog, which) -> recreate());
            builder.show();
        }
    }

    /**
     * The remaining preview callbacks need no action on this screen.
     */
    @Override
    public void onPreviewPathChanged(String filePath) {
    }

    @Override
    public void onPreviewProgress(float angle) {
    }

    @Override
    public void onPreviewResumed() {
    }

    @Override
    public void onPreviewStarted() {
    }

    @Override
    public void onPreviewStopped() {
    }

    @Override
    public void onPreviewZoomChanged(float zoomLevel) {
    }

    /**
     * Starts the timed event and returns it so the caller can keep it for the matching
     * stopRoutine.
     */
    private AnalyticsEvent startRoutine(AnalyticsEvent subscription) {
        ApplicationDelegate.getInstance().getLogger()
                .startTimedEvent(subscription);
        return subscription;
    }

    private void stopRoutine(AnalyticsEvent subscription) {
        // Null means the event was not started or was already cleared, so nothing is sent.
        if (subscription != null) {
            ApplicationDelegate.getInstance().getLogger()
                    .endTimedEvent(subscription);
        }
    }

    private void fadeIn(View view) {
        // Resetting alpha first makes the fade start from transparent even if the view was already
        // showing; it then reaches full opacity over 200 ms after a 150 ms delay.
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(200).setStartDelay(150);
    }

    private void fadeOut(View view) {
        view.animate()
                .alpha(0f)
                .setStartDelay(0)
                .setDuration(200)
                .setListener(new HowToFadeOutListener(this, view));
    }

    /**
     * Ends all four held events but leaves the fields set.
     */
    private void cancelRoutines() {
        stopRoutine(resumeSubscription);
        stopRoutine(howTo2Subscription);
        stopRoutine(previewSubscription);
        stopRoutine(stopSubscription);
    }

    private void toggleRecording() {
        if (!cameraInitialized) {
            return;
        }
        if (!recording) {
            // The flag is set before startRecording so the frame callback sees an active
            // recording.
            recording = true;
            startRecording();

            startStopText.setText(R.string.appearance_stop);
            // The wait-to-record timing ends at the first start and is cleared so a later pause
            // does not end it again.
            stopRoutine(resumeSubscription);
            resumeSubscription = null;
            startBlinking();
        } else {
            recording = false;
            stopRecording();
            stopBlinking();
        }
    }

    private boolean hasSavedImages() {
        return savedImagesPath != null;
    }

    private void startPlayback(List<File> files) {
        // Set even when permissions are missing; in that case no playback task is made and
        // playback stays null.
        recordingFinished = true;
        if (!PermissionChecker.hasPermissions(this)) {
            return;
        }
        // Each playback step shows the frame at position and moves the seek bar to match, unless
        // the user is dragging it.
        playback = new ImagePlaybackTask(this, files.size(), (position) -> {
            if (!seekBarTrackingByUser) {
                previewImage.showFrame(position);
                seekBar.setProgress(position);
            }
        });
        playback.play();
    }

    @SuppressLint({"StaticFieldLeak", "WrongThread"})
    private void startSavingTask() {
        new SaveImagesTask(this).execute();
    }

    /**
     * Returns true when it closed an overlay, so the caller swallows that tap; the capture overlay
     * is checked first.
     */
    private boolean dismissHowTo() {
        if (howTo.getVisibility() == View.VISIBLE) {
            onHowToClick();
            return true;
        }
        if (howTo2.getVisibility() == View.VISIBLE) {
            onHowTo2Click();
            return true;
        }
        return false;
    }

    private void startBlinking() {
        // The first blink comes after 500 ms.
        recordingLight.postDelayed(blinkRunnable, 500);
    }

    private void stopBlinking() {
        recordingLight.removeCallbacks(blinkRunnable);
    }

    private void startRecording() {
        if (preview == null) {
            return;
        }

        String imagesDirPath = FileUtils.getImagesDirPath(this);
        // The directory is emptied first so the later file list holds only this recording's
        // frames.
        FileUtils.clearImagesDir(this);
        preview.startRecording(imagesDirPath, () -> {
            framesRecorded++;

            // Capture stops itself at 100 frames. The stop is posted to the UI thread because
            // toggleRecording touches views, and the inner check lets only the first posted stop
            // act if several frames past 100 post one.
            if (framesRecorded >= 100 && recording) {
                runOnUiThread(() -> {
                    if (recording) {
                        toggleRecording();
                    }
                });
            }
        });
        // Times the capture; stopRecording ends it.
        previewSubscription = startRoutine(AnalyticsEvents.recordingDuration());
    }

    private void showProcessingFailed() {
        Toast toast = Toast.makeText(this, getString(R.string.appearance_processing_failed), Toast.LENGTH_LONG);
        toast.show();
    }

    private void stopRecording() {
        if (preview == null) {
            return;
        }

        // The callback delivers the frame resolution and rotation used to lay out the review
        // image.
        preview.stopRecording((resolution, imageRotation) -> {
            runOnUiThread(() -> {
                // A second callback, arriving after the first nulled the preview, is logged as an
                // error and ignored.
                if (preview == null) {
                    ApplicationDelegate.getInstance().getLogger().logError(
                            "MR-720",
                            new RuntimeException("stopRecording called twice"));
                    return;
                }

                preview.setVisibility(View.GONE);
                preview.stopPreview();
                // Nulling the preview marks the switch to review: startRecording, stopRecording
                // and onResume skip the camera from now on.
                preview = null;

                List<File> files = FileUtils.getRecordedFiles(this);
                // With no file list, the state is written to the debug log, an error is logged,
                // and a toast is shown before the activity is recreated for a fresh attempt.
                if (files == null) {
                    DebugLog.log("The current sate of AppearanceReviewActivity is :"
                            + "boolean isCameraInitialized = " + cameraInitialized + "; "
                            + "boolean isRecording = " + recording + "; "
                            + "boolean recordingFinished = " + recordingFinished + "; "
                            + "boolean seekBarTrackingByUser = " + seekBarTrackingByUser + "; "
                            + "int framesRecorded = " + framesRecorded + "; "
                            + "long accumulatedSlide = " + accumulatedSlide + "; "
                            + "String savedMirror3DImagesPath = " + savedImagesPath + "; "
                            + "String shaderFilePath = " + videoFilePath + "; "
                    );
                    FoundationApplication.getLogger().logError("MR-759",
                            new RuntimeException("After stop recording the saved 3D preview "
                                    + "images list is null"));
                    showProcessingFailed();
                    recreate();
                    return;
                }
                // An empty recording is reported the same way and the screen recreated.
                if (files.isEmpty()) {
                    showProcessingFailed();
                    recreate();
                    return;
                }

                // Setup the preview image.
                previewImage.setImageSize(resolution.width, resolution.height);
                previewImage.setImageRotation(imageRotation);
                previewImage.setRecordedFiles(files);

                previewImage.setVisibility(View.VISIBLE);

                // Present "How to".
                if (!MirrorApplication.getInstance().isHowToShown()) {
                    howToButton.setVisibility(View.GONE);
                    MirrorApplication.getInstance().setHowToShown();
                    fadeIn(howTo2);

                    howTo2Subscription = startRoutine(AnalyticsEvents.howTo2Duration());
                    tapScreenContainer.setVisibility(View.GONE);
                    tiltScreenContainer.setVisibility(View.VISIBLE);
                } else {
                    tapScreenContainer.setVisibility(View.GONE);
                    tiltScreenContainer.setVisibility(View.VISIBLE);
                    fadeIn(howToButton);
                }

                // Seek positions map one-to-one onto frame indices: 100 files give a range of 0 to
                // 99.
                seekBar.setMax(files != null ? files.size() - 1 : 0);

                // Start playback.
                startPlayback(files);

                // Review time is measured until onStop or onPause ends it.
                stopSubscription = startRoutine(AnalyticsEvents.reviewDuration());

                if (files != null) {
                    ApplicationDelegate.getInstance().getLogger().logEvent(DebugLog.recordedFramesEvent(files.size()));
                }
            });
        });
        // Capture timing ends as soon as the stop is requested, before the frames arrive in the
        // callback.
        stopRoutine(previewSubscription);
        previewSubscription = null;
    }
}
