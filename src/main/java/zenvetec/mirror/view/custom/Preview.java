/*
 * A camera preview container built on Fotoapparat. Outside the layout editor it inflates its own
 * layout, and it resolves the camera surface, focus view, still-frame image and camera instance
 * lazily on first use. onCapabilities records what the camera reports, fills the exposure range
 * and zoom ratios, sets capabilitiesReady and enables the listener; until then takePicture and
 * focusAt do nothing. takePicture stores an upright frame in previewFrame and sets previewShown,
 * showFrozenPreview displays a given frame in the image view while the camera surface turns fully
 * transparent, and resetPreview returns to the live view and recycles the frame. Exposure and zoom
 * setters turn 0 to 100 values into camera updates, and detach stops the camera once a config
 * manager is set.
 */
package zenvetec.mirror.view.custom;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.zenrolio.mirror.bitmap.processing.BitmapRotateContinuationKt;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.FotoapparatBuilder;
import io.fotoapparat.capability.Capabilities;
import io.fotoapparat.configuration.UpdateConfiguration;
import io.fotoapparat.log.LoggersKt;
import io.fotoapparat.parameter.FocusMode;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.parameter.Zoom;
import io.fotoapparat.selector.ExposureCompensationSelectorsKt;
import io.fotoapparat.selector.FocusModeSelectorsKt;
import io.fotoapparat.selector.LensPositionSelectorsKt;
import io.fotoapparat.selector.SelectorsKt;
import io.fotoapparat.view.CameraGLSurfaceView;
import io.fotoapparat.view.FocusView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import zenvetec.mirror.free.R;

import unnamed.LogDispatcher;
import unnamed.CameraErrorCallback;
import unnamed.DispatchingCallback;
import unnamed.ViewUtils;
import unnamed.ImageController;
import unnamed.PreviewImageController;
import unnamed.PreviewGestureHandler;
import unnamed.LogSink;
import unnamed.ConfigManager;
import unnamed.TaskDispatcher;
import unnamed.RotationListener;
import unnamed.BitmapScaler;
import unnamed.FocusColorUpdater;
import unnamed.PreviewLazyInitializer;
import unnamed.PreviewRestoreCallback;
import unnamed.LayoutCallback;
import unnamed.GlobalLayoutObserver;
import unnamed.PreviewListener;
import unnamed.CameraActivity;
import unnamed.PreviewLogger;

public final class Preview extends FrameLayout {
    /**
     * Fixed at 1, this is the factor passed to BitmapScaler and used for the zoom display value;
     * with it at 1, getBitmapPreview returns the held frame itself whenever zoom ratios exist.
     */
    public final float previewScale = 1.0f;
    public static final int INITIAL_VALUE = 0;
    /**
     * cameraView and previewImage use LazyThreadSafetyMode.NONE, so their first read is not
     * synchronized and reads from more than one thread are not guarded.
     */
    public final Lazy cameraView;
    public final Lazy focusView;
    public final Lazy viewFreezingHandler;
    public final Lazy fotoapparatHolder;
    public final Lazy previewImage;
    /**
     * Last captured frame, already rotated upright; resetPreview recycles it and sets it back to
     * null, so holders of this bitmap must not draw it afterwards.
     */
    public Bitmap previewFrame;
    public PreviewImageController imageController;
    /**
     * The touch gesture handling of the preview; null while none is attached.
     */
    public PreviewGestureHandler gestureHandler;
    /**
     * Set by logCameraError and never cleared in this class.
     */
    public boolean cameraError;
    public ConfigManager configManager;
    /**
     * Set by onCapabilities once the camera reports capabilities and cleared by detach;
     * takePicture and focusAt do nothing while it is false.
     */
    public boolean capabilitiesReady;
    /**
     * -1 means no level chosen yet, so onCapabilities computes a default instead of reapplying
     * one; otherwise it holds 0 to 100.
     */
    public int exposureProgress = -1;
    /**
     * Exposure compensation bounds copied from the camera's range in onCapabilities; both are 0
     * until then.
     */
    public int minExposure;
    public int maxExposure;
    public Runnable longPressListener;
    public AutoFocusScheduler autoFocusScheduler;
    public PreviewListener previewListener;
    public Capabilities capabilities;
    /**
     * True from takePicture until resetPreview; showFrozenPreview ignores frames while it is
     * false, and onCapabilities resets the preview when it is false.
     */
    public boolean previewShown;
    /**
     * Zoom ratios of a variable-zoom camera; stays null until such a camera reports capabilities.
     */
    public List zoomRatios;
    /**
     * Zoom level on a 0 to 100 scale, kept even when no camera is available so
     * onWindowFocusChanged can reapply it.
     */
    public int zoom;
    /**
     * Index into zoomRatios derived from the last zoom fraction; updateZoomRatio reads the ratio
     * at this index.
     */
    public int zoomIndex;
    /**
     * Highest zoom index reported by the camera, used to turn indices into fractions and back.
     */
    public int maxZoom;

    public Preview(Context context) {
        // A defaults mask of 6 has bits 2 and 4 set, so the delegating constructor replaces the
        // attribute set with null and the style with 0.
        this(context, null, 0, 6, null);
    }

    public Preview(Context context, AttributeSet attributeSet) {
        // A mask of 4 keeps the given attribute set and replaces only the style with 0.
        this(context, attributeSet, 0, 4, null);
    }

    public Preview(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // The lazy wrappers delay the view lookups until first use, which comes after the inflate
        // below.
        this.cameraView = LazyKt.lazy(LazyThreadSafetyMode.NONE, new CameraViewLookup(this, R.id.camera_view));
        this.focusView = LazyKt.lazy(new PreviewLazyInitializer(this, 0));
        this.fotoapparatHolder = LazyKt.lazy(new PreviewLazyInitializer(this, 1));
        this.viewFreezingHandler = LazyKt.lazy(new PreviewLazyInitializer(this, 2));
        this.previewImage = LazyKt.lazy(LazyThreadSafetyMode.NONE, new PreviewImageLookup(this, R.id.preview_image));
        // The layout editor skips inflation and the logger, since the camera view can only be
        // found once the layout is inflated.
        if (!isInEditMode()) {
            View.inflate(context, R.layout.preview_layout, this);
            getCameraView().setLogger(LoggersKt.loggers(new PreviewLogger()));
        }
    }

    /**
     * Bit 2 of defaultsMask swaps in a null attribute set and bit 4 a style of 0; the marker
     * argument is ignored.
     */
    public Preview(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker configSource) {
        this(context, ((defaultsMask & 2) != 0 ? null : attributeSet), ((defaultsMask & 4) != 0 ? 0 : defStyleAttr));
    }

    /**
     * Finds the focus view by id inside the camera view's subtree.
     */
    public static final FocusView findFocusView(Preview preview) {
        return (FocusView) preview.getCameraView().findViewById(R.id.focus_view);
    }

    /**
     * Builds the camera into the camera surface with the focus view, asynchronous focus and
     * centre-crop scaling. The front lens is chosen only when a config manager exists and reports
     * the front camera, otherwise the back lens. Any exception while building is caught, disables
     * the preview listener and yields null, so callers must expect a null camera.
     */
    public static final Fotoapparat createFotoapparat(Preview preview) {
        Object result;
        try {
            Fotoapparat.Companion companion = Fotoapparat.Companion;
            Context context = preview.getContext();
            FotoapparatBuilder builder = companion.with(context).into(preview.getCameraView())
                    .focusView(preview.getFocusView()).asyncFocus(true).previewScaleType(ScaleType.CenterCrop);
            ConfigManager configManager = preview.configManager;
            result = builder.lensPosition(configManager != null && configManager.isFrontCamera() ? LensPositionSelectorsKt.front()
                    : LensPositionSelectorsKt.back()).logger(LoggersKt.loggers(LoggersKt.logcat(), new PreviewLogger()))
                    .cameraErrorCallback(new CameraErrorCallback(preview, 19)).build();
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        if (result instanceof Result.Failure) {
            PreviewListener previewListener = preview.previewListener;
            if (previewListener != null) {
                previewListener.setPreviewEnabled(false);
            }
            result = null;
        }
        return (Fotoapparat) result;
    }

    /**
     * Anchors the button to the preview image only while a captured frame exists, otherwise does
     * nothing; a null button throws NullPointerException at the check.
     */
    public final void anchorButton(ImageButton imageButton) {
        imageButton.getClass();
        Bitmap bitmap = this.previewFrame;
        if (bitmap == null) {
            return;
        }
        ViewUtils.anchorTo(getPreviewImage(), imageButton);
    }

    public final void detach() {
        LogDispatcher.log("Detach preview");
        // Without a config manager nothing is stopped. capabilitiesReady is cleared first so
        // focusAt and takePicture stop acting even if stopping fails.
        if (getFotoapparatConfigManagerInitialized()) {
            this.capabilitiesReady = false;
            try {
                Fotoapparat fotoapparat = getFotoapparat();
                if (fotoapparat != null) {
                    fotoapparat.stop();
                }
                PreviewListener previewListener = this.previewListener;
                if (previewListener != null) {
                    // The listener is cast to CameraActivity, whose rotation listener is disabled
                    // and whose preview loses its touch listener; a listener of another type
                    // throws here and lands in the catch below.
                    CameraActivity cameraActivity = (CameraActivity) previewListener;
                    LogDispatcher.log("Attach onCameraClosed");
                    ((RotationListener) cameraActivity.rotationListener.getValue()).disable();
                    cameraActivity.getPreview().setOnTouchListener(null);
                    return;
                }
            } catch (Throwable th) {
                // Any failure while stopping or notifying is logged and sets cameraError instead
                // of propagating.
                logCameraError("Exception closing camera", th);
            }
        }
    }

    /**
     * Focuses on the point only after capabilities arrived and an auto-capable focus mode exists,
     * then asks the scheduler to reapply auto focus and restart its reset timer.
     */
    public final void focusAt(float x, float y) {
        if (this.capabilitiesReady && supportsAutoFocus()) {
            getFocusView().focusToPoint(x, y);
            this.autoFocusScheduler.restoreAutoFocus();
        }
    }

    private final CameraGLSurfaceView getCameraView() {
        return (CameraGLSurfaceView) this.cameraView.getValue();
    }

    private final FocusView getFocusView() {
        return (FocusView) this.focusView.getValue();
    }

    private final boolean getFotoapparatConfigManagerInitialized() {
        return this.configManager != null;
    }

    private final ImageView getPreviewImage() {
        return (ImageView) this.previewImage.getValue();
    }

    private final GlobalLayoutObserver getViewFreezingHandler() {
        return (GlobalLayoutObserver) this.viewFreezingHandler.getValue();
    }

    /**
     * A null message counts as empty; only errors with a non-blank message reach LogSink, but
     * cameraError is set in every case.
     */
    public final void logCameraError(String text, Throwable error) {
        String message = error.getMessage();
        String errorText = "";
        if (message != null) {
            errorText = message;
        }
        if (!StringsKt.isBlank(errorText)) {
            LogSink.INSTANCE.log(text, error);
        }
        this.cameraError = true;
        if (this.previewListener != null) {
            LogDispatcher.log("onCameraError");
        }
    }

    /**
     * fraction is a fraction of the zoom range from 0 to 1. The index is truncated: with maxZoom 30
     * and fraction 0.5 it becomes 15. With no camera or no ratios, zoomIndex keeps its old value.
     */
    private final void setZoomInternal(float fraction) {
        Fotoapparat fotoapparat = getFotoapparat();
        if (fotoapparat == null || !hasZoomRatios()) {
            return;
        }
        fotoapparat.setZoom(fraction);
        this.zoomIndex = (int) (this.maxZoom * fraction);
    }

    /**
     * True when the camera offers auto, continuous-picture or macro focus; false before
     * capabilities are known.
     */
    public final boolean supportsAutoFocus() {
        Capabilities capabilities = this.capabilities;
        if (capabilities != null) {
            Set<FocusMode> focusModes = capabilities.getFocusModes();
            return focusModes.contains(FocusMode.Auto.INSTANCE) || focusModes.contains(FocusMode.ContinuousFocusPicture.INSTANCE) || focusModes.contains(FocusMode.Macro.INSTANCE);
        }
        return false;
    }

    /**
     * Returns null without a captured frame. With zoom ratios and either scale 1 or no image
     * controller, the held frame itself is returned, not a copy; otherwise the frame is drawn
     * through the controller's image matrix into a new bitmap sized like the preview image.
     * Without zoom ratios the frame is scaled by previewScale instead.
     */
    public final Bitmap getBitmapPreview() {
        Bitmap bitmap = this.previewFrame;
        if (bitmap != null) {
            if (hasZoomRatios()) {
                if (this.previewScale == 1.0f || this.imageController == null) {
                    return bitmap;
                }
                RectF rectF = new RectF(0.0f, 0.0f, getPreviewImage().getWidth(), getPreviewImage().getHeight());
                RectF rectF2 = new RectF(0.0f, 0.0f, bitmap.getWidth(), bitmap.getHeight());
                Matrix matrix = new Matrix();
                // Scaling the bitmap rectangle by view size over bitmap size maps it onto the view
                // size: a 2160x3840 frame in a 1080x1920 image gets factors 0.5 and 0.5, giving a
                // 1080x1920 output.
                matrix.setScale(rectF.width() / rectF2.width(), rectF.height() / rectF2.height());
                matrix.mapRect(rectF2);
                Bitmap.Config config = bitmap.getConfig();
                // These getClass calls act as null checks and throw NullPointerException on null.
                config.getClass();
                Bitmap createBitmap = Bitmap.createBitmap((int) rectF2.width(), (int) rectF2.height(), config);
                createBitmap.getClass();
                Canvas canvas = new Canvas(createBitmap);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setFilterBitmap(true);
                paint.setDither(true);
                ImageController imageController = this.imageController;
                imageController.getClass();
                canvas.drawBitmap(bitmap, imageController.imageMatrix, paint);
                return createBitmap;
            } else {
                return BitmapScaler.scale(bitmap, this.previewScale);
            }
        }
        return null;
    }

    /**
     * Captures the current camera frame: marks the preview as shown so that showFrozenPreview
     * accepts the frame, turns it upright by the rotation the camera reports, keeps it as
     * previewFrame and hands it to the callback. Nothing happens before the camera reported its
     * capabilities.
     */
    public final void takePicture(final kotlin.jvm.functions.Function1<? super Bitmap, ?> callback) {
        if (!this.capabilitiesReady) {
            return;
        }
        this.previewShown = true;
        // The callback runs when the photo is ready; a null photo or bitmap leaves previewFrame
        // untouched and skips the callback, while previewShown stays true because it was set
        // before the request.
        getFotoapparat().takePicture().toBitmap().whenAvailable(photo -> {
            if (photo != null && photo.bitmap != null) {
                this.previewFrame = BitmapRotateContinuationKt.rotateBitmap(photo.rotationDegrees, photo.bitmap);
                if (callback != null) {
                    callback.invoke(this.previewFrame);
                }
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    public final int getExposureProgress() {
        return this.exposureProgress;
    }

    public final Fotoapparat getFotoapparat() {
        return (Fotoapparat) this.fotoapparatHolder.getValue();
    }

    public final Bitmap getPreviewFrame() {
        return this.previewFrame;
    }

    public final int getZoom() {
        return this.zoom;
    }

    /**
     * Ready only when capabilities are known and a frame has been taken and not reset since.
     */
    public final boolean isReady() {
        return this.capabilitiesReady && this.previewShown;
    }

    /**
     * Without capabilities the listener is disabled, the failure logged and the method returns,
     * leaving capabilitiesReady and all ranges unchanged.
     */
    public static final void onCapabilities(Preview preview, Capabilities capabilities) {
        if (capabilities == null) {
            PreviewListener previewListener = preview.previewListener;
            if (previewListener != null) {
                previewListener.setPreviewEnabled(false);
            }
            RuntimeException runtimeException = new RuntimeException("getCapabilities failed");
            LogSink.INSTANCE.log("FP-227", runtimeException);
            return;
        }
        preview.capabilities = capabilities;
        preview.capabilitiesReady = true;
        preview.minExposure = capabilities.getExposureCompensationRange().getFirst();
        Capabilities capabilities3 = preview.capabilities;
        capabilities3.getClass();
        preview.maxExposure = capabilities3.getExposureCompensationRange().getLast();
        int exposureProgress = preview.exposureProgress;
        // A level chosen earlier is reapplied to the new range. Otherwise the default is where
        // exposure 0 sits in the range: min -12 and max 12 give 12*100/24 = 50, min -6 and max 12
        // give 600/18 = 33.
        if (exposureProgress != -1) {
            preview.setExposure(exposureProgress);
        } else {
            preview.exposureProgress = (int) ((Math.abs(preview.minExposure) * 100.0f) / (Math.abs(preview.minExposure) + preview.maxExposure));
        }
        Capabilities capabilities4 = preview.capabilities;
        capabilities4.getClass();
        // Zoom ratios and maxZoom are filled only for variable zoom; other cameras leave the
        // previous values in place.
        if (capabilities4.getZoom() instanceof Zoom.VariableZoom) {
            Capabilities capabilities5 = preview.capabilities;
            capabilities5.getClass();
            Zoom zoom = capabilities5.getZoom();
            zoom.getClass();
            preview.zoomRatios = ((Zoom.VariableZoom) zoom).getZoomRatios();
            Capabilities capabilities6 = preview.capabilities;
            capabilities6.getClass();
            Zoom zoom2 = capabilities6.getZoom();
            zoom2.getClass();
            preview.maxZoom = ((Zoom.VariableZoom) zoom2).getMaxZoom();
        }
        // With no frame on display, the views return to the live camera state.
        if (!preview.previewShown) {
            preview.resetPreview();
        }
        PreviewListener previewListener2 = preview.previewListener;
        if (previewListener2 != null) {
            previewListener2.setPreviewEnabled(true);
        }
        // Fade the initial focus view colour out to transparent
        Drawable background = preview.getFocusView().getBackground();
        // Only a plain colour background is animated, starting after 500 ms and lasting 300 ms.
        if (background instanceof ColorDrawable) {
            ValueAnimator ofObject = ValueAnimator.ofObject(new ArgbEvaluator(), ((ColorDrawable) background).getColor(), 0);
            ofObject.setStartDelay(500L);
            ofObject.setDuration(300L);
            ofObject.addUpdateListener(new FocusColorUpdater(preview, 2));
            ofObject.start();
        }
    }

    /**
     * Sets the focus view background from the animator's current value, which must be an Integer
     * colour as ArgbEvaluator produces.
     */
    public static final void updateFocusBackground(Preview preview, ValueAnimator animator) {
        View focusView = preview.getFocusView();
        Object animatedValue = animator.getAnimatedValue();
        focusView.setBackgroundColor((Integer) animatedValue);
    }

    public static final GlobalLayoutObserver createViewFreezingHandler(Preview preview) {
        return new GlobalLayoutObserver(preview.getPreviewImage(), null);
    }

    /**
     * False for a null or empty list; the zoom setters and frame scaling branch on it.
     */
    public final boolean hasZoomRatios() {
        List list = this.zoomRatios;
        return (list == null || list.isEmpty()) ? false : true;
    }

    /**
     * Returns to the live view: the still image is hidden and cleared and the camera surface made
     * opaque again. The frame is recycled, so a bitmap obtained from getPreviewFrame, or returned
     * as is by getBitmapPreview, can no longer be drawn.
     */
    public final void resetPreview() {
        getPreviewImage().setVisibility(View.GONE);
        getPreviewImage().setImageBitmap(null);
        getCameraView().setAlpha(1.0f);
        Bitmap bitmap = this.previewFrame;
        if (bitmap != null) {
            bitmap.recycle();
        }
        this.previewFrame = null;
        this.previewShown = false;
        if (this.previewListener != null) {
            LogDispatcher.log("onPreviewResumed");
        }
        // Reading the lazy value creates the view-freezing handler if it does not exist yet.
        getViewFreezingHandler().getClass();
    }

    // Maps a progress of 0..100 onto the camera's exposure compensation range
    public final void setExposure(int progress) {
        int exposure;
        // Progress at or below 0 and at or above 100 is clamped and maps exactly to the range
        // ends. In between, with min -12 and max 12, progress 50 gives (int)(23/100*50) = 11 plus
        // -11 = 0, and progress 1 gives 0 plus -11 = -11.
        if (progress <= 0) {
            this.exposureProgress = 0;
            exposure = this.minExposure;
        } else if (progress >= 100) {
            this.exposureProgress = 100;
            exposure = this.maxExposure;
        } else {
            this.exposureProgress = progress;
            exposure = (int) ((Math.abs(this.minExposure) + this.maxExposure - 1) / 100.0f * progress) + (this.minExposure + 1);
        }
        // Keeps the result within the camera's range for any min and max.
        if (exposure > this.maxExposure) {
            exposure = this.maxExposure;
        } else if (exposure < this.minExposure) {
            exposure = this.minExposure;
        }
        // The progress is stored even without a camera, so onCapabilities can reapply it later.
        Fotoapparat fotoapparat = getFotoapparat();
        if (fotoapparat != null) {
            fotoapparat.updateConfiguration(UpdateConfiguration.Companion.builder().exposureCompensation(ExposureCompensationSelectorsKt.manualExposure(exposure)).build());
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // On regaining window focus a non-zero zoom level is reapplied; level 0 is skipped.
        if (hasWindowFocus) {
            int zoom = this.zoom;
            if (zoom != 0) {
                setZoomLevel(zoom);
            }
        }
    }

    public final void setFreezePreviewListener(LayoutCallback freezePreviewListener) {
    }

    /**
     * Colour shown on the focus view until onCapabilities fades it to transparent.
     */
    public final void setInitCameraColor(int i) {
        getFocusView().setBackgroundColor(i);
    }

    public final void setOnLongPressPicturePreview(Runnable runnable) {
        this.longPressListener = runnable;
    }

    public final void setOnPermissionDenied(Function0 lazyAction) {
        lazyAction.getClass();
    }

    public final void setPreviewListener(PreviewListener previewListener) {
        this.previewListener = previewListener;
    }

    // Picks the zoom ratio closest to the requested one
    public final void setZoom(int ratio) {
        if (!hasZoomRatios() || this.zoomRatios == null) {
            return;
        }
        List list = this.zoomRatios;
        int closestRatio = ((Number) list.get(0)).intValue();
        int size = list.size();
        int closestIndex = 0;
        // Moving needs a strictly smaller distance, so ties keep the earlier index. With ratios
        // 100, 120, 150, 200, maxZoom 3 and a request of 140, the distances 40, 20, 10, 60 pick
        // index 2; the fraction 2/3 gives zoom 67 and zoomIndex 2.
        for (int index = 0; index < size; index++) {
            if (Math.abs(ratio - closestRatio) > Math.abs(ratio - ((Number) list.get(index)).intValue())) {
                closestRatio = ((Number) list.get(index)).intValue();
                closestIndex = index;
            }
        }
        float fraction = (float) closestIndex / this.maxZoom;
        this.zoom = MathKt.roundToInt(100.0f * fraction);
        setZoomInternal(fraction);
        updateZoomRatio();
    }

    /**
     * Stores a 0 to 100 level and applies level/100 as the fraction: level 25 with maxZoom 30
     * gives fraction 0.25 and zoomIndex 7.
     */
    public final void setZoomLevel(int i) {
        this.zoom = i;
        setZoomInternal(i / 100.0f);
        updateZoomRatio();
    }

    /**
     * Acts only while previewShown is true. The config manager is applied to the camera, the
     * bitmap is scaled by previewScale when there are no zoom ratios, and the image view is shown
     * while the camera surface goes fully transparent.
     */
    public static void showFrozenPreview(Preview preview, Bitmap bitmap) {
        if (preview.previewShown) {
            ImageController imageController = preview.imageController;
            if (imageController != null) {
                imageController.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
            ConfigManager configManager = preview.configManager;
            if (configManager != null) {
                configManager.applyTo(preview.getFotoapparat(), false);
            }
            if (!preview.hasZoomRatios()) {
                bitmap = BitmapScaler.scale(bitmap, preview.previewScale);
            }
            preview.getPreviewImage().setImageBitmap(bitmap);
            preview.getPreviewImage().setVisibility(View.VISIBLE);
            preview.getCameraView().setAlpha(0.0f);
            ViewUtils.show(preview.getPreviewImage());
            ImageController currentController = preview.imageController;
            // The first call creates the image controller with centre crop and a release callback;
            // later calls reset the existing controller and hide the view-freezing handler.
            if (currentController == null) {
                preview.imageController = new PreviewImageController(preview.getPreviewImage());
                preview.imageController.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageController imageController3 = preview.imageController;
                if (imageController3 != null) {
                    imageController3.onReleased = new PreviewRestoreCallback(preview);
                }
            } else {
                currentController.reset();
                preview.getViewFreezingHandler().hide();
            }
            // The restore callback is attached again on every call.
            ImageController imageController4 = preview.imageController;
            if (imageController4 != null) {
                imageController4.onRestored = new DispatchingCallback(preview, 13);
            }
        }
    }

    /**
     * Returns early when zoomRatios is null; an empty list leaves the value at previewScale. The
     * ratio at zoomIndex is rounded to the nearest ten by integer division, scaled by previewScale
     * and divided by 100: ratio 147 gives (152/10)*10 = 150, hence 1.5. zoomIndex must lie within
     * the list.
     */
    public final void updateZoomRatio() {
        if (this.zoomRatios == null) {
            return;
        }
        float scale = this.previewScale;
        if (hasZoomRatios()) {
            List list = this.zoomRatios;
            list.getClass();
            scale = (((((Number) list.get(this.zoomIndex)).intValue() + 5) / 10) * 10 * this.previewScale) / 100.0f;
        }
        // Rounded half up to one decimal place.
        BigDecimal.valueOf(scale).setScale(1, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * Holds the main-thread handler and the task that runs five seconds after the last
     * restoreAutoFocus call.
     */
    public final class AutoFocusScheduler {
        public final Handler handler = new Handler(Looper.getMainLooper());
        public final TaskDispatcher resetTask = new TaskDispatcher(Preview.this, 19);

        // Re-applies auto focus and schedules the reset task again
        public final void restoreAutoFocus() {
            Preview preview = Preview.this;
            ConfigManager configManager = preview.configManager;
            // firstAvailable takes the first supported mode in the order auto, continuous picture,
            // macro, fixed, infinity; the built configuration is also stored in the config
            // manager.
            if (configManager != null) {
                Fotoapparat fotoapparat = preview.getFotoapparat();
                fotoapparat.updateConfiguration(configManager.configuration = configManager.configurationBuilder().focusMode(SelectorsKt.firstAvailable(FocusModeSelectorsKt.autoFocus(), FocusModeSelectorsKt.continuousFocusPicture(), FocusModeSelectorsKt.macro(), FocusModeSelectorsKt.fixed(), FocusModeSelectorsKt.infinity())).build());
            }
            // Removing the pending task first keeps one reset queued; each call pushes it 5000 ms
            // further out.
            this.handler.removeCallbacks(this.resetTask);
            this.handler.postDelayed(this.resetTask, 5000L);
        }
    }
}
