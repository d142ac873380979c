/*
 * Wraps the Fotoapparat camera library in a FrameLayout that shows a live camera preview (back
 * lens by default), applies digital and hardware zoom and exposure, captures still screenshots and
 * forwards video recording. Attaching to an activity asks for camera permission and then starts
 * the camera. A successful start applies the configuration and fetches capabilities, which fill
 * the zoom and exposure ranges and set cameraStarted. A capture crops the frame to the current
 * digital zoom, pauses the preview and shows the still in an ImageView until onCaptureDone hides
 * it and resumes. The screenshot bitmap is shared between the UI thread and a background save task
 * under screenshotLock, and results and errors go to one PreviewListener.
 */
package zenvetec.mirror;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.capability.Capabilities;
import io.fotoapparat.configuration.CameraConfiguration;
import io.fotoapparat.configuration.UpdateConfiguration;
import io.fotoapparat.exception.camera.CameraException;
import io.fotoapparat.log.Logger;
import io.fotoapparat.log.LoggersKt;
import io.fotoapparat.parameter.ColorEffect;
import io.fotoapparat.parameter.Flash;
import io.fotoapparat.parameter.FocusMode;
import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.parameter.Zoom;
import io.fotoapparat.selector.ExposureCompensationSelectorsKt;
import io.fotoapparat.selector.FlashSelectorsKt;
import io.fotoapparat.selector.FocusModeSelectorsKt;
import io.fotoapparat.selector.LensPositionSelectorsKt;
import io.fotoapparat.selector.PreviewFpsRangeSelectorsKt;
import io.fotoapparat.selector.SelectorsKt;
import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

import java.io.FileNotFoundException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import com.zenrolio.foundation.android.BaseApplication;
import com.zenrolio.foundation.android.userinteraction.PermissionRequester;
import com.zenrolio.foundation.analytics.AnalyticsHost;

import zenvetec.mirror.free.R;
import zenvetec.mirror.utils.ErrorLogger;
import zenvetec.mirror.utils.MirrorAnalyticsEvents;
import zenvetec.mirror.utils.PhotoStorage;
import zenvetec.mirror.utils.RoundedCenterCropTransform;
import zenvetec.mirror.utils.TempImageFile;
import zenvetec.mirror.view.PreviewBorder;

public class Preview extends FrameLayout {

    /**
     * Callbacks for the host screen. onCameraReady receives false on each failure path of startup
     * and true once capabilities are loaded; onZoomChanged receives a multiplier rounded to one
     * decimal; onExposureChanged receives the applied compensation step, not the 0..100 progress.
     */
    public interface PreviewListener {
        void  onCameraReady(boolean success);
        void  onCameraStopped();
        void  onCameraError();
        void  onZoomChanged(float zoom);
        void  onExposureChanged(float exposure);
        void  onFileSaved(String path);
        void  onPreviewResumed();
    }

    /**
     * The four views below are bound from preview_layout in initView, so they stay null in the
     * layout editor, where inflation is skipped.
     */
    @BindView(R.id.camera_view) protected CameraView cameraView;
    @BindView(R.id.focus_view) protected FocusView focusView;
    @BindView(R.id.preview_image) protected ImageView previewImage;
    @BindView(R.id.preview_border) protected PreviewBorder previewBorder;

    private Fotoapparat fotoapparat;
    private CameraConfiguration cameraConfiguration;
    private Capabilities capabilities;

    /**
     * Latest captured still. It is written and recycled on the UI thread and read by the
     * background save task, so reads and recycling go through screenshotLock.
     */
    private Bitmap screenshot;
    private final Object screenshotLock = new Object();
    /**
     * Hardware zoom ratios reported by the camera, indexed by zoom step; they stay null when the
     * camera reports no variable zoom, and hasZoomRatios guards every lookup.
     */
    private List<Integer> zoomRatios;

    /**
     * Last zoom requested, as a 0..100 value, returned by getZoom.
     */
    private int zoomProgress;
    /**
     * Exposure as a 0..100 progress value; -1 means nothing has been chosen yet, so
     * onCapabilitiesReady derives a default instead of reapplying one.
     */
    private int exposureProgress = -1;
    private int maxZoom;
    private int zoomIndex;
    /**
     * Digital zoom applied by scaling cameraView; 1 means no digital zoom, and cropToScale uses it
     * to crop captured stills to the visible area.
     */
    private float zoomScale = 1f;
    private int minExposureCompensation;
    private int maxExposureCompensation;
    private boolean zoomEnabled;
    private Resolution maximumPreviewSize;

    /**
     * True while a captured still should be shown and kept; it is cleared by onCaptureDone.
     */
    private boolean screenshotPending;
    private boolean cameraStarted;
    private boolean negativeEffect;
    /**
     * Becomes true in reportError; nothing in this class sets it back to false.
     */
    private boolean hasError;

    private ObjectAnimator previewAnimator;
    private RoundedCenterCropTransform imageZoomer;
    private PermissionRequester permissionDialog;
    private PreviewListener listener;

    public Preview(Context context) throws Throwable {
        super(context);
        initView();
    }

    public Preview(Context context, AttributeSet attrs) throws Throwable {
        super(context, attrs);
        initView();
    }

    public Preview(Context context, AttributeSet attrs, int defStyle) throws Throwable {
        super(context, attrs, defStyle);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Preview(Context context, AttributeSet attrs, int defStyle, int defStyleRes) throws Throwable {
        super(context, attrs, defStyle, defStyleRes);
        initView();
    }

    /**
     * The configuration is built before the edit-mode check, so cameraConfiguration is set even in
     * the layout editor. Each selector picks the first mode the device supports, in the order
     * listed.
     */
    private void initView() throws Throwable {
        cameraConfiguration = CameraConfiguration
                .builder()
                .focusMode(
                        SelectorsKt.firstAvailable(
                                FocusModeSelectorsKt.continuousFocusPicture(),
                                FocusModeSelectorsKt.autoFocus(),
                                FocusModeSelectorsKt.macro(),
                                FocusModeSelectorsKt.fixed(),
                                FocusModeSelectorsKt.infinity()
                        )
                )
                .flash(
                        SelectorsKt.firstAvailable(
                                FlashSelectorsKt.autoRedEye(),
                                FlashSelectorsKt.autoFlash(),
                                FlashSelectorsKt.torch(),
                                FlashSelectorsKt.off()
                        )
                )
                .previewResolution(this::selectPreviewResolution)
                .previewFpsRange(PreviewFpsRangeSelectorsKt.highestFps())
                .build();

        if (isInEditMode()) {
            return;
        }
        // Inflation and binding have to run before createFotoapparat, because the builder takes
        // cameraView and focusView, which are null until ButterKnife binds them.
        inflate(getContext(), R.layout.preview_layout, this);
        ButterKnife.bind(this);

        fotoapparat = createFotoapparat();
    }

    /**
     * Library log messages go both to logcat and to the logger from createLogger; camera errors
     * are reported through handleCameraException.
     */
    private Fotoapparat createFotoapparat() throws Throwable {
        return Fotoapparat
                .with(getContext())
                .into(cameraView)
                .focusView(focusView)
                .asyncFocus(true)
                .previewScaleType(ScaleType.CenterCrop)
                .lensPosition(LensPositionSelectorsKt.back())
                .logger(LoggersKt.loggers(LoggersKt.logcat(), createLogger()))
                .cameraErrorCallback(this::handleCameraException)
                .build();
    }

    private void handleCameraException(CameraException exception) {
        reportError("Failed to init Fotoapparat", exception);
    }

    /**
     * Returns the first resolution, in the order the library supplies them, that fits within
     * maximumPreviewSize in both width and height, or the first overall when no limit is set or
     * none fits. For example, with a limit of 1280x720, a 1920x1080 entry is skipped and a
     * 1280x720 entry is taken. An empty iterable makes iterator().next() throw
     * NoSuchElementException.
     */
    private Resolution selectPreviewResolution(Iterable<Resolution> allResolutions) {
        if (maximumPreviewSize == null) {
            return allResolutions.iterator().next();
        }

        for (Resolution resolution : allResolutions) {
            if (resolution.width <= maximumPreviewSize.width && resolution.height <= maximumPreviewSize.height) {
                return resolution;
            }
        }

        return allResolutions.iterator().next();
    }

    /**
     * Switches to the front lens only when one is available and frontCamera is true, reusing the
     * same configuration; passing false leaves the current lens in place.
     */
    public void setFrontCamera(boolean frontCamera) {
        if (fotoapparat.isAvailable(LensPositionSelectorsKt.front())) {
            if (frontCamera) {
                fotoapparat.switchTo(LensPositionSelectorsKt.front(), cameraConfiguration);
            }
        }
    }

    public void setPreviewListener(PreviewListener listener) {
        this.listener = listener;
    }

    /**
     * Checks cameraStarted first, so hasAutoFocus never runs before capabilities are loaded.
     */
    public void focusAt(float x, float y) {
        if (cameraStarted && hasAutoFocus()) {
            focusView.focusToPoint(x, y);
        }
    }

    /**
     * Does nothing if the camera has not started, and then the callback is never run. The flag
     * records whether the result should be shown; when saveAfterCapture is false,
     * onScreenshotReady drops the bitmap and skips the callback.
     */
    public void takeScreenshot(final boolean saveAfterCapture, final Runnable callback) {
        if (!cameraStarted) {
            return;
        }

        screenshotPending = saveAfterCapture;
        // The transform runs on the captured frame before whenDone, so the bitmap delivered is
        // already cropped to the digital zoom.
        fotoapparat.takeScreenshot()
                .transform(this::cropToScale)
                .whenDone(screenshot -> onScreenshotReady(callback, screenshot));
    }

    private void onScreenshotReady(Runnable callback, Bitmap screenshot) {
        if (screenshotPending) {
            if (callback != null) {
                callback.run();
            }
            // The bitmap is stored before showPreviewImage, so later save and animation calls can
            // find it in the screenshot field.
            this.screenshot = screenshot;
            showPreviewImage(this.screenshot);
        }
    }

    /**
     * Keeps the centred part of the frame that the scaled cameraView shows and scales it back to
     * full size. With zoomScale 2 and a 1000-pixel-wide frame, scaleOffset is (2-1)/(2*2)=0.25, so
     * the crop starts at x=250, is 500 wide, and the matrix scales it back to 1000.
     */
    private Bitmap cropToScale(Bitmap original) {
        if (zoomScale == 1) {
            return original;
        }

        final int width = original.getWidth();
        final int height = original.getHeight();
        final float scaleOffset = (zoomScale - 1) / (2 * zoomScale);
        final int croppedWidth = (int) (width / zoomScale);
        final int croppedHeight = (int) (height / zoomScale);

        Matrix matrix = new Matrix();
        matrix.postScale(zoomScale, zoomScale);
        Bitmap result = Bitmap.createBitmap(
            original,
            (int) (width * scaleOffset),
            (int) (height * scaleOffset),
            croppedWidth,
            croppedHeight,
            matrix,
            true
        );

        // The source frame is recycled here, so only the returned bitmap may be used afterwards.
        original.recycle();
        return result;
    }

    /**
     * Flash is turned off and the preview paused before the still is shown, so the frozen image
     * stays on screen with the live feed stopped behind it.
     */
    private void showPreviewImage(Bitmap bitmap) {
        if (screenshotPending) {
            setCurrentFlashMode(FlashSelectorsKt.off());

            pauseCamera();

            previewImage.setImageBitmap(bitmap);
            previewImage.setVisibility(VISIBLE);

            // Clears any scale, alpha or pivot left over from an earlier animatePreviewOut before
            // the zoom transform is attached.
            resetPreviewImageTransform();

            // One RoundedCenterCropTransform is created for the ImageView and reused; later
            // captures only call update on it.
            if (imageZoomer == null) {
                imageZoomer = new RoundedCenterCropTransform(previewImage);
            } else {
                imageZoomer.update();
            }

            imageZoomer.setOnScaleChangeListener(this::onPreviewHidden);
        }
    }

    /**
     * Runs on the first scale change of the preview image, logs an analytics event and then
     * removes itself, so the event is logged once per capture.
     */
    private void onPreviewHidden(float x, float y, float scale) {
        MirrorApplication.getAnalytics().logEvent(MirrorAnalyticsEvents.PREVIEW_IMAGE_ZOOMED);
        imageZoomer.setOnScaleChangeListener(null);
    }

    /**
     * Besides hiding the image, this recycles the stored screenshot under the lock, so it cannot
     * run while writeScreenshotFile is writing the same bitmap.
     */
    private void hidePreviewImage() {
        previewImage.setVisibility(GONE);
        previewImage.setImageBitmap(null);

        synchronized (screenshotLock) {
            if (screenshot != null) {
                screenshot.recycle();
                screenshot = null;
            }
        }

        // Cancels a running fade-out so its end listener does not act on a hidden image.
        if (previewAnimator != null) {
            if (previewAnimator.isRunning()) {
                previewAnimator.cancel();
            }

            previewAnimator = null;
        }
    }

    /**
     * Holds the lock for the whole write so the bitmap cannot be recycled in the middle of it;
     * with no screenshot stored it returns without writing.
     */
    private void writeScreenshotFile() {
        synchronized (screenshotLock) {
            if (screenshot == null) {
                return;
            }

            final TempImageFile output = TempImageFile.create(getContext());
            try {
                output.write(screenshot);
            } catch (FileNotFoundException exception) {
                reportError("Failed to save preview image", exception);
            }
        }
    }

    private void saveToStorage(final PhotoStorage.PhotoDestination destination) {
        saveImageAsync(destination);
    }

    /**
     * The save only starts once storage permission is already held or has just been granted.
     */
    public void saveWithPermission(final Activity activity, final PhotoStorage.PhotoDestination destination) {
        requestStoragePermission(activity, () -> saveToStorage(destination));
    }

    /**
     * A new requester is built on every call, and a denial does nothing, so the save is dropped.
     */
    private void requestStoragePermission(final Activity activity, Runnable callback) {
        new PermissionRequester.Builder(activity, AnalyticsHost.getInstance().getUsageLogger(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .setRequestCode(1)
                .setMessageResId(R.string.storage_permission_dialog_text)
                .setListener(new PermissionRequester.PermissionListener() {
                    @Override
                    public void onAlreadyGranted(String s) {
                        callback.run();
                    }

                    @Override
                    public void onGranted(String s) {
                        callback.run();
                    }

                    @Override
                    public void onDenied(String s) {

                    }
                })
                .build()
                .requestPermission();
    }

    /**
     * Writes on the calling thread and does not notify the listener.
     */
    public void saveScreenshot() {
        writeScreenshotFile();
    }

    /**
     * The temp file is written on a background thread, and saveAndNotify then runs on the UI
     * thread, once the write has finished.
     */
    @SuppressLint({"StaticFieldLeak", "WrongThread"})
    private void saveImageAsync(final PhotoStorage.PhotoDestination destination) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                writeScreenshotFile();
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                saveAndNotify(destination);
            }
        }.execute();
    }

    /**
     * Builds the destination path for the saved photo and passes it to the listener when both are
     * non-null. Any exception is only logged to analytics, with a message naming the gallery or
     * screenshots destination.
     */
    private void saveAndNotify(PhotoStorage.PhotoDestination destination) {
        try {
            String path = PhotoStorage.createPhotoPath(getContext(), destination);
            if (path != null && listener != null) {
                listener.onFileSaved(path);
            }
        }
        catch (Exception e) {
            String message = "Save file to " + (destination == PhotoStorage.PhotoDestination.GALLERY ? "gallery" : "screenshots");
            MirrorApplication.getAnalytics().logException(message, e);
        }
    }

    /**
     * Used both to end a capture and to finish camera startup: it drops the still, resumes the
     * live preview and clears the pending flag before notifying the listener.
     */
    public void onCaptureDone() {
        hidePreviewImage();
        fotoapparat.resumePreview();
        screenshotPending = false;

        if (listener != null) {
            listener.onPreviewResumed();
        }
    }

    public void pauseCamera() {
        fotoapparat.pausePreview();
    }

    public void attachToActivity(Activity activity) {
        MirrorApplication.getAnalytics().log("Attach preview");

        requestCameraPermission(activity);
    }

    public void detachFromActivity() {
        MirrorApplication.getAnalytics().log("Detach preview");
        stopCamera();
    }

    /**
     * Clears cameraStarted before stopping, so a second call returns early; any failure while
     * stopping is passed to reportError.
     */
    private void stopCamera() {
        if (!cameraStarted) {
            return;
        }

        cameraStarted = false;

        try {
            fotoapparat.stop();
            listener.onCameraStopped();
        } catch (Throwable t) {
            reportError("Exception closing camera", t);
        }
    }

    /**
     * Failures thrown by start are reported here; a start that finishes unsuccessfully is handled
     * in onCameraStarted.
     */
    private void startCamera() {
        try {
            fotoapparat.start().whenDone(this::onCameraStarted);
        } catch (Throwable t) {
            reportError("Exception opening camera", t);
            if (listener != null) {
                listener.onCameraReady(false);
            }
        }
    }

    /**
     * A null result counts as success and goes on to the configuration; only an explicit false
     * reports failure.
     */
    private void onCameraStarted(Boolean isSuccessful) {
        if (isSuccessful != null && !isSuccessful) {
            if (listener != null) {
                listener.onCameraReady(false);
            }

            return;
        }

        // The stored configuration is applied again after each start, before capabilities are
        // read.
        fotoapparat.updateConfiguration(cameraConfiguration);
        fotoapparat.getCapabilities().whenDone(this::onCapabilitiesReady);
    }

    /**
     * Capabilities set cameraStarted, so features that need them work only after this runs. A null
     * result reports failure and leaves cameraStarted false.
     */
    private void onCapabilitiesReady(Capabilities capabilities) {
        if (capabilities == null) {
            if (listener != null) {
                listener.onCameraReady(false);
            }

            BaseApplication.getAnalytics().logException("FP-227", new RuntimeException("getCapabilities failed"));
            return;
        }

        this.capabilities = capabilities;
        cameraStarted = true;

        minExposureCompensation = this.capabilities.getExposureCompensationRange().getFirst();
        maxExposureCompensation = this.capabilities.getExposureCompensationRange().getLast();
        // An exposure chosen before a restart is applied again with the new range.
        if (exposureProgress != -1) {
            applyExposure(exposureProgress);
        } else {
            // Default value is 0, which corresponds to [minExposureCompensation, maxExposureCompensation] range
            exposureProgress = (int) (100 * Math.abs(minExposureCompensation) / (float) (Math.abs(minExposureCompensation) + maxExposureCompensation));
        }

        if (this.capabilities.getZoom() instanceof Zoom.VariableZoom) {
            zoomRatios = ((Zoom.VariableZoom) this.capabilities.getZoom()).getZoomRatios();
            maxZoom = ((Zoom.VariableZoom) this.capabilities.getZoom()).getMaxZoom();
        }

        // Records whether the device offers the negative colour effect.
        negativeEffect = this.capabilities.getColorEffects().contains(ColorEffect.Negative.INSTANCE);
        // Resets any capture state and resumes the preview before onCameraReady(true) is sent.
        onCaptureDone();

        if (listener != null) {
            listener.onCameraReady(true);
        }
    }

    /**
     * The requester is built once and reused, so the activity captured on the first call is the
     * one finished when permission is denied.
     */
    private void requestCameraPermission(final Activity activity) {
        if (permissionDialog == null) {
            permissionDialog = new PermissionRequester.Builder(activity, AnalyticsHost.getInstance().getUsageLogger(), Manifest.permission.CAMERA)
                    .setRequestCode(0)
                    .setMessageResId(R.string.camera_permission_dialog_text)
                    .setCancelable(true)
                    .setListener(new PermissionRequester.PermissionListener() {
                        @Override
                        public void onAlreadyGranted(String s) {
                            startCamera();
                        }

                        @Override
                        public void onGranted(String s) {
                            startCamera();
                        }

                        @Override
                        public void onDenied(String s) {
                            activity.finish();
                        }
                    })
                    .build();
        }

        permissionDialog.requestPermission();
    }

    /**
     * Applies a whole-number digital zoom: cameraView is scaled by the factor and focusView by its
     * reciprocal, for example 3 and 1/3. It leaves the hardware zoom unchanged.
     */
    public void setSuperZoom(int zoomScale) {
        cameraView.setScaleX(zoomScale);
        cameraView.setScaleY(zoomScale);

        focusView.setScaleX(1f / zoomScale);
        focusView.setScaleY(1f / zoomScale);

        this.zoomScale = zoomScale;
        notifyZoomChanged();
    }

    public boolean hasZoomRatios() {
        return zoomRatios != null && !zoomRatios.isEmpty();
    }

    /**
     * With zoomEnabled, the 0..100 value also sets digital zoom in steps of ten: 0 to 1 gives
     * scale 1, 2 gives step 1 and about 1.27, 50 gives step 6 and about 2.64, and 100 or more
     * clamps to 4. If the scale is unchanged, the method returns before progress and hardware zoom
     * are updated.
     */
    public void setZoomPercentage(int zoom) {
        if (zoomEnabled) {
            final float scale;
            if (zoom <= 1) {
                scale = 1;
            } else {
                final int valuePerStep = 10;
                final int step = zoom / valuePerStep + 1;
                scale = Math.min(4, Math.max(1, step * 0.27272728f + 1));
            }

            if (scale == zoomScale) {
                return;
            }

            zoomScale = scale;
            cameraView.setScaleX(zoomScale);
            cameraView.setScaleY(zoomScale);

            focusView.setScaleX(1f / zoomScale);
            focusView.setScaleY(1f / zoomScale);
        }

        // The same 0..100 value also drives hardware zoom as a fraction, so 50 asks for half of
        // the range.
        zoomProgress = zoom;
        setZoomInternal(zoomProgress / 100f);
        notifyZoomChanged();
    }

    /**
     * Picks the zoom ratio closest to the requested value; on a tie the earlier index wins,
     * because the comparison is strict. For ratios 100, 150 and 200 and a request of 170, index 1
     * is chosen; with maxZoom 2 that gives 0.5 and a progress of 50.
     */
    public void setZoom(int zoom) {
        if (!hasZoomRatios()) {
            return;
        }

        int targetZoom = zoomRatios.get(0);
        int targetZoomIndex = 0;
        for (int i = 0; i < zoomRatios.size(); ++i) {
            if (Math.abs(zoom - targetZoom) > Math.abs(zoom - zoomRatios.get(i))) {
                targetZoom = zoomRatios.get(i);
                targetZoomIndex = i;
            }
        }

        final float zoomPercentage = targetZoomIndex / (float) maxZoom;
        zoomProgress = Math.round(100 * zoomPercentage);
        setZoomInternal(zoomPercentage);
        notifyZoomChanged();
    }

    private void setZoomInternal(float zoomPercentage) {
        if (!hasZoomRatios()) {
            return;
        }

        fotoapparat.setZoom(zoomPercentage);
        // Turns the fraction back into a step index for notifyZoomChanged; with maxZoom 30 and 0.5
        // it gives index 15.
        zoomIndex = (int) (maxZoom * zoomPercentage);
    }

    public int getZoom() {
        return zoomProgress;
    }

    private void notifyZoomChanged() {
        if (listener != null) {
            final float multiplier;
            if (!hasZoomRatios()) {
                // Without hardware ratios, only the digital scale is reported.
                multiplier = zoomScale;
            } else {
                // Round the zoom ratio (in hundredths) to the nearest ten
                final int rounded = (zoomRatios.get(zoomIndex) + 5) / 10 * 10;
                multiplier = (rounded * zoomScale / 100f);
            }

            // Round to 1 digit for a user
            listener.onZoomChanged(BigDecimal.valueOf(multiplier).setScale(1, RoundingMode.HALF_UP).floatValue());
        }
    }

    /**
     * Until this is called, setZoomPercentage changes only hardware zoom and leaves the view scale
     * alone.
     */
    public void enableZoom() {
        zoomEnabled = true;
    }

    /**
     * Reads capabilities, so it must only be called after the camera has started.
     */
    public boolean isExposureSupported() {
        return !capabilities.getExposureCompensationRange().isEmpty();
    }

    public void setExposureProgress(int progress) {
        final int exposureStep = applyExposure(progress);
        if (listener != null) {
            listener.onExposureChanged(exposureStep);
        }
    }

    /**
     * Maps 0..100 progress to a compensation step. At 0 it gives min and at 100 it gives max; in
     * between it gives min + 1 + (int)(factor*progress). For a range of -12..12, factor is 23/100
     * = 0.23, so progress 50 gives -11 + 11 = 0. The result is clamped to the range before it is
     * sent to the camera.
     */
    private int applyExposure(int progress) {
        final int exposureStep;
        if (progress <= 0) {
            exposureProgress = 0;
            exposureStep = minExposureCompensation;
        } else if (progress >= 100) {
            exposureProgress = 100;
            exposureStep = maxExposureCompensation;
        } else {
            exposureProgress = progress;
            final float factor = (Math.abs(minExposureCompensation) + maxExposureCompensation - 1) / 100f;
            exposureStep = minExposureCompensation + 1 + (int) (factor * progress);
        }

        // Clamp values to the supported range
        final int adjustedExposureStep;
        if (exposureStep > maxExposureCompensation) {
            adjustedExposureStep = maxExposureCompensation;
        } else if (exposureStep < minExposureCompensation) {
            adjustedExposureStep = minExposureCompensation;
        } else {
            adjustedExposureStep = exposureStep;
        }

        fotoapparat.updateConfiguration(
            UpdateConfiguration.builder()
                .exposureCompensation(ExposureCompensationSelectorsKt.manualExposure(adjustedExposureStep))
                .build()
        );

        return adjustedExposureStep;
    }

    public int getExposureProgress() {
        return exposureProgress;
    }

    /**
     * Reads capabilities, so it must only be called after the camera has started; it counts auto,
     * continuous-picture and macro modes as autofocus.
     */
    public boolean hasAutoFocus() {
        Set<FocusMode> modes = capabilities.getFocusModes();

        return modes.contains(FocusMode.Auto.INSTANCE)
                || modes.contains(FocusMode.ContinuousFocusPicture.INSTANCE)
                || modes.contains(FocusMode.Macro.INSTANCE);
    }

    public void setCurrentFlashMode(Function1<Iterable<? extends Flash>, Flash> flashMode2) {
        fotoapparat.updateConfiguration(
                UpdateConfiguration.builder()
                        .flash(flashMode2)
                        .build()
        );
    }

    /**
     * Shrinks and fades the shown still over 400 ms toward the centre of target's on-screen
     * rectangle, then resets its transform. It does nothing when no screenshot is stored, and
     * hidePreviewImage cancels it.
     */
    public void animatePreviewOut(View target) {
        if (screenshot == null) {
            return;
        }

        Rect locationOnScreen = new Rect();
        target.getGlobalVisibleRect(locationOnScreen, new Point());

        previewImage.setScaleX(1);
        previewImage.setScaleY(1);
        previewImage.setAlpha(1f);

        // The pivot is the target's centre in screen coordinates, set on previewImage.
        previewImage.setPivotX(locationOnScreen.centerX());
        previewImage.setPivotY(locationOnScreen.centerY());

        PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat(SCALE_X, 1f, 0f);
        PropertyValuesHolder scaleYHolder = PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 0f);
        PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat(ALPHA, 1f, 0f);

        previewAnimator = ObjectAnimator.ofPropertyValuesHolder(
                previewImage,
                scaleXHolder, scaleYHolder, alphaHolder
        );

        previewAnimator.setInterpolator(new AccelerateInterpolator());
        previewAnimator.setDuration(400);

        previewAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                resetPreviewImageTransform();
            }
        });

        previewAnimator.start();
    }

    public boolean isCameraStarted() {
        return cameraStarted;
    }

    /**
     * True only while the camera runs and a still is being shown; onCaptureDone clears it.
     */
    public boolean isCapturing() {
        return cameraStarted && screenshotPending;
    }

    public boolean hasError() {
        return hasError;
    }

    /**
     * Logs the message, sets the sticky error flag and sends it to analytics; a null cause is
     * replaced with a RuntimeException so analytics always receives a Throwable.
     */
    private void reportError(String message, Throwable cause) {
        ErrorLogger.logError("Preview", message);
        hasError = true;

        if (cause == null) {
            cause = new RuntimeException("Undefined");
        }

        MirrorApplication.getAnalytics().logException(message, cause);

        if (listener != null) {
            listener.onCameraError();
        }
    }

    public void startRecording(String videoPath, Fotoapparat.FrameCapturedCallback frameCallback) {
        fotoapparat.startRecording(videoPath, frameCallback);
    }

    public void stopRecording(Fotoapparat.StopPreviewRecordingCallback callback) {
        fotoapparat.stopRecording(callback);
    }

    /**
     * Restores scale and alpha to 1 and moves the pivot to the top-left corner, undoing
     * animatePreviewOut.
     */
    private void resetPreviewImageTransform() {
        previewImage.setScaleX(1);
        previewImage.setScaleY(1);
        previewImage.setAlpha(1);

        previewImage.setPivotX(0);
        previewImage.setPivotY(0);
    }

    /**
     * Takes effect the next time the library asks selectPreviewResolution for a preview size.
     */
    public void setMaximumPreviewSize(Resolution maximumPreviewSize) {
        this.maximumPreviewSize = maximumPreviewSize;
    }

    /**
     * Sends every library log message to ErrorLogger under the Preview tag; recordMethod is left
     * empty.
     */
    private Logger createLogger() {
        return new Logger() {
            @Override
            public void log(String message) {
                ErrorLogger.logError(Preview.class.getSimpleName(), message);
            }

            @Override
            public void recordMethod() {
            }
        };
    }
}
