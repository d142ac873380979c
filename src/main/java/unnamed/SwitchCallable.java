/*
 * A zero-argument function that applies the branch chosen by an id, set at construction, to one
 * stored object. The branches cover reflective bind lookups, reading a config from an activity's
 * intent, building dialogs and serial descriptors, and a full bitmap decode with sampling, scaling
 * and EXIF flip and rotation. invoke casts the stored object to the type its branch expects, runs
 * that branch and returns its value. Branches that only have side effects return Unit. Every
 * Throwable a branch raises, checked or not, leaves invoke unwrapped.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity;
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackConfig;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseActivity;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseFlowConfig;
import com.zenrolio.zenvetec.feature.info.InfoFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.sessions.ProcessDataManagerImpl;
import com.google.firebase.sessions.UuidGenerator;

import java.util.ArrayList;
import java.util.Set;

import androidx.exifinterface.media.ExifInterface;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.reflect.KClass;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

import zenvetec.mirror.free.R;

public final class SwitchCallable implements Function0 {
    /**
     * Picks the branch in invoke, and with it the type that elem must have.
     */
    public final int id;
    /**
     * The single input shared by all branches. Its runtime type must match the cast made by the
     * branch the id selects, or invoke throws ClassCastException.
     */
    public final Object elem;

    public SwitchCallable(Object builder, int id) {
        this.id = id;
        this.elem = builder;
    }

    @Override
    public final Object invoke() {
        try {
            int id = this.id;
            // Returned by the branches that exist only for their side effects, ids 7 and 8.
            Unit unit = Unit.INSTANCE;
            // Stays null when the decode or config branches reach an error helper and that helper
            // returns.
            Object result = null;
            Object elem = this.elem;
            switch (id) {
                case 0:
                    // Looks up a bind(View) method on the binding class and returns it. If the
                    // method is absent, NoSuchMethodException propagates through the catch at the
                    // end of invoke.
                    return ((ViewBinder) elem).bindingClass.getMethod("bind", View.class);
                case 1:
                    {
                        String name = ((ConfigHolder) elem).config.name;
                        // A null config name becomes "", so a NamedValue never holds null.
                        String label = name == null ? "" : name;
                        return new NamedValue(label);
                    }
                case 2:
                    // Returns a List view over the array's elements.
                    return ArraysKt.asList((Object[]) elem);
                case 3:
                    {
                        // The decode reads one source in three steps: bounds, then EXIF
                        // orientation, then the pixels. It then flips and rotates the pixels and
                        // wraps the result in a BitmapDrawable together with a flag saying whether
                        // it was downsampled or scaled.
                        BitmapStreamDecoder decoder = (BitmapStreamDecoder) elem;
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        DecodeOptions decodeOptions = decoder.options;
                        ImageSourceData source = decoder.source;
                        // The source is opened once. The bounds and EXIF steps read through
                        // wrappers over input, and the final decode reads input itself.
                        BufferedInput rawInput = source.openSource();
                        BitmapStreamDecoder.ExceptionCatchingInput safeInput =
                                new BitmapStreamDecoder.ExceptionCatchingInput(rawInput);
                        RealBufferedInput input = new RealBufferedInput(safeInput);
                        options.inJustDecodeBounds = true;
                        // The bounds and EXIF steps each read through a new PeekInput over input,
                        // and the final decode later starts from input. Those wrappers must
                        // therefore leave input's position where it was.
                        PeekInput boundsPeek = new PeekInput(input);
                        RealBufferedInput boundsInput = new RealBufferedInput(boundsPeek);
                        // first pass only reads the image bounds and mime type
                        BitmapFactory.decodeStream(new InputStreamAdapter(boundsInput, 1), null, options);
                        // safeInput.exception is checked after each step that reads through it. A
                        // non-null value is thrown instead of going on with whatever the step
                        // produced.
                        Exception boundsError = safeInput.exception;
                        if (boundsError != null) {
                            throw boundsError;
                        }
                        // Cleared so the next BitmapFactory call decodes pixels rather than only
                        // filling outWidth, outHeight and outMimeType.
                        options.inJustDecodeBounds = false;
                        Paint paint = DecodeDefaults.paint;
                        String outMimeType = options.outMimeType;
                        ExifPolicy exifPolicy = decoder.exifPolicy;
                        Set exifMimeTypes = ExifSupport.supportedMimeTypes;
                        // Policy ordinal 0 never reads EXIF. Ordinal 1 reads it only when the
                        // bounds step found a mime type in the supported set. Ordinal 2 always
                        // reads it. Any other ordinal goes to Errors.noWhenBranchMatched.
                        int ordinal = exifPolicy.ordinal();
                        ExifData exifData;
                        readExif: {
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    if (ordinal != 2) {
                                        Errors.noWhenBranchMatched();
                                        return result;
                                    }
                                } else if (outMimeType == null || !ExifSupport.supportedMimeTypes.contains(outMimeType)) {
                                    exifData = ExifData.NONE;
                                    break readExif;
                                }
                                PeekInput exifPeek = new PeekInput(input);
                                RealBufferedInput exifBuffered = new RealBufferedInput(exifPeek);
                                InputStreamAdapter exifStream = new InputStreamAdapter(exifBuffered, 1);
                                ExifStream exifInputStream = new ExifStream(exifStream);
                                ExifInterface exifReader = new ExifInterface(exifInputStream);
                                // The orientation tag follows the EXIF standard and defaults to 1
                                // when missing, which means no flip and no rotation. Values 2, 4,
                                // 5 and 7 are the mirrored ones.
                                int orientation = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
                                boolean flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5;
                                int rotation;
                                // Each mirrored value is split into a horizontal flip plus a
                                // clockwise rotation. For example, 7 gives flipped and 90, 4 gives
                                // flipped and 180, and 6 gives 90 with no flip.
                                switch (exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)) {
                                    case 3:
                                    case 4:
                                        rotation = 180;
                                        break;
                                    case 5:
                                    case 8:
                                        rotation = 270;
                                        break;
                                    case 6:
                                    case 7:
                                        rotation = 90;
                                        break;
                                    default:
                                        rotation = 0;
                                        break;
                                }
                                exifData = new ExifData(flipped, rotation);
                            } else {
                                exifData = ExifData.NONE;
                            }
                        }
                        Exception exifError = safeInput.exception;
                        if (exifError != null) {
                            throw exifError;
                        }
                        // The decoded bitmap is immutable. Any flip or rotation draws into a new
                        // bitmap instead of editing this one.
                        options.inMutable = false;
                        int sdkInt = Build.VERSION.SDK_INT;
                        // inPreferredColorSpace exists only from API 26, so older devices ignore
                        // the requested color space.
                        if (sdkInt >= 26) {
                            ColorSpace colorSpace = decodeOptions.colorSpace;
                            if (colorSpace != null) {
                                options.inPreferredColorSpace = colorSpace;
                            }
                        }
                        boolean premultiplied = decodeOptions.premultipliedAlpha;
                        Context context = decodeOptions.context;
                        TargetSize size = decodeOptions.size;
                        options.inPremultiplied = premultiplied;
                        Bitmap.Config config = decodeOptions.config;
                        boolean flipped = exifData.flipped;
                        int rotation = exifData.rotation;
                        // The transform step creates a new bitmap in the decoded config and draws
                        // into it with a Canvas, which a HARDWARE config does not allow. So when a
                        // flip or rotation is needed, a missing or hardware config becomes
                        // ARGB_8888.
                        if ((flipped || rotation > 0) && (config == null || (sdkInt >= 26 && config == Bitmap.Config.HARDWARE))) {
                            config = Bitmap.Config.ARGB_8888;
                        }
                        // JPEG carries no alpha channel, so when allowed, a 32-bit config is
                        // reduced to 16-bit RGB_565 to halve memory.
                        if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888
                                && Intrinsics.areEqual(options.outMimeType, "image/jpeg")) {
                            config = Bitmap.Config.RGB_565;
                        }
                        // If the bounds step reported RGBA_F16 and no hardware config was
                        // requested, F16 is kept so the extra precision is not lost.
                        options.inPreferredConfig = sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16
                                && config != Bitmap.Config.HARDWARE ? Bitmap.Config.RGBA_F16 : config;
                        ImageSourceData.Metadata metadata = source.metadata();
                        // A resource image at ORIGINAL size is scaled from its own density to the
                        // display density, the same way resources are scaled. For example, density
                        // 160 on a 480 dpi screen gives a threefold scale with no sampling.
                        if (metadata instanceof ResourceMeta && Intrinsics.areEqual(size, TargetSize.ORIGINAL)) {
                            options.inSampleSize = 1;
                            options.inScaled = true;
                            options.inDensity = ((ResourceMeta) metadata).density;
                            options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
                        } else {
                            // Zero or negative bounds mean the size is unknown, so the image is
                            // decoded at full size with no sampling or scaling.
                            int outWidth = options.outWidth;
                            if (outWidth > 0) {
                                int outHeight = options.outHeight;
                                if (outHeight > 0) {
                                    int srcWidth;
                                    // For a 90 or 270 degree turn, width and height swap, so the
                                    // target is compared with the image as it will be shown.
                                    if (rotation != 90 && rotation != 270) {
                                        srcWidth = outWidth;
                                    } else {
                                        srcWidth = outHeight;
                                    }
                                    // from here on outWidth holds the source height after rotation
                                    if (rotation != 90 && rotation != 270) {
                                        outWidth = outHeight;
                                    }
                                    ScaleMode scale = decodeOptions.scale;
                                    TargetSize original = TargetSize.ORIGINAL;
                                    int dstWidth;
                                    // ORIGINAL keeps the source size. Any other size is converted
                                    // to pixels by SizeUtils according to the scale mode.
                                    if (Intrinsics.areEqual(size, original)) {
                                        dstWidth = srcWidth;
                                    } else {
                                        dstWidth = SizeUtils.toPx(size.width, scale);
                                    }
                                    int dstHeight;
                                    if (Intrinsics.areEqual(size, original)) {
                                        dstHeight = outWidth;
                                    } else {
                                        dstHeight = SizeUtils.toPx(size.height, scale);
                                    }
                                    // inSampleSize only takes powers of two, so each ratio is
                                    // rounded down to one. A source smaller than the target gives
                                    // 0 here, which is raised to 1 below.
                                    int widthSample = Integer.highestOneBit(srcWidth / dstWidth);
                                    int heightSample = Integer.highestOneBit(outWidth / dstHeight);
                                    int scaleOrdinal = scale.ordinal();
                                    int sampleSize;
                                    // Scale ordinal 0 takes the smaller factor and ordinal 1 the
                                    // larger. Example: 4000x3000 to 1000x1000 gives factors 4 and
                                    // 2, so ordinal 0 samples by 2 and ordinal 1 by 4.
                                    if (scaleOrdinal != 0) {
                                        if (scaleOrdinal != 1) {
                                            Errors.noWhenBranchMatched();
                                            return null;
                                        }
                                        sampleSize = Math.max(widthSample, heightSample);
                                    } else {
                                        sampleSize = Math.min(widthSample, heightSample);
                                    }
                                    if (sampleSize < 1) {
                                        sampleSize = 1;
                                    }
                                    options.inSampleSize = sampleSize;
                                    double sample = sampleSize;
                                    // Both divisions are in double, since sample is a double. They
                                    // give the scale still needed after sampling: in the example
                                    // with a sample of 2, that is 1000/2000 = 0.5 and 1000/1500 ≈
                                    // 0.667.
                                    double widthPercent = dstWidth / (srcWidth / sample);
                                    double heightPercent = dstHeight / (outWidth / sample);
                                    int fitOrdinal = scale.ordinal();
                                    double multiplier;
                                    // Ordinal 0 takes the larger percent, so both sides cover the
                                    // target; in the example that is 0.667, giving about
                                    // 1333x1000. Ordinal 1 takes the smaller, so the image fits
                                    // inside: a sample of 4 gives 1.0 and 1.333, so 1.0 is used,
                                    // giving 1000x750.
                                    if (fitOrdinal != 0) {
                                        if (fitOrdinal != 1) {
                                            Errors.noWhenBranchMatched();
                                            return null;
                                        }
                                        multiplier = Math.min(widthPercent, heightPercent);
                                    } else {
                                        multiplier = Math.max(widthPercent, heightPercent);
                                    }
                                    // With inexact size allowed, the image is never enlarged
                                    // beyond its sampled size.
                                    if (decodeOptions.allowInexactSize && multiplier > 1.0) {
                                        multiplier = 1.0;
                                    }
                                    boolean unscaled;
                                    // Only an exact 1.0 skips scaling; any other multiplier sets
                                    // density values.
                                    if (multiplier == 1.0) {
                                        unscaled = true;
                                    } else {
                                        unscaled = false;
                                    }
                                    options.inScaled = !unscaled;
                                    if (!unscaled) {
                                        if (multiplier > 1.0) {
                                            // BitmapFactory scales by inTargetDensity / inDensity.
                                            // Integer.MAX_VALUE, written here as the double
                                            // literal, sits on one side so the ratio equals the
                                            // multiplier as exactly as ints allow. For example,
                                            // 1.333 gives about 1610612735 / 2147483647.
                                            options.inDensity = MathKt.roundToInt(2.147483647E09 / multiplier);
                                            options.inTargetDensity = Integer.MAX_VALUE;
                                        } else {
                                            options.inDensity = Integer.MAX_VALUE;
                                            options.inTargetDensity = MathKt.roundToInt(2.147483647E09 * multiplier);
                                        }
                                    }
                                } else {
                                    options.inSampleSize = 1;
                                    options.inScaled = false;
                                }
                            } else {
                                options.inSampleSize = 1;
                                options.inScaled = false;
                            }
                        }
                        Bitmap bitmap;
                        // If decoding throws, input is closed with the error attached, and the
                        // error is rethrown.
                        try {
                            bitmap = BitmapFactory.decodeStream(new InputStreamAdapter(input, 1), null, options);
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } finally {
                                CloseableKt.closeFinally(input, error);
                            }
                        }
                        // The success path closes input as well, so it is closed on both paths.
                        input.close();
                        Exception decodeError = safeInput.exception;
                        if (decodeError != null) {
                            throw decodeError;
                        }
                        if (bitmap != null) {
                            // The bitmap's density is set to the display's, so the BitmapDrawable
                            // draws it one to one rather than scaling it again.
                            bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                            if (flipped || rotation > 0) {
                                Matrix matrix = new Matrix();
                                // The flip and the rotation both turn about the bitmap's centre,
                                // and the flip is applied first.
                                float centerX = bitmap.getWidth() / 2.0F;
                                float centerY = bitmap.getHeight() / 2.0F;
                                if (flipped) {
                                    matrix.postScale(-1.0F, 1.0F, centerX, centerY);
                                }
                                if (rotation > 0) {
                                    matrix.postRotate(rotation, centerX, centerY);
                                }
                                float bitmapWidth = bitmap.getWidth();
                                float bitmapHeight = bitmap.getHeight();
                                RectF bounds = new RectF(0.0F, 0.0F, bitmapWidth, bitmapHeight);
                                // Turning about the centre moves the content off the origin. For
                                // example, 400x300 turned 90 degrees maps to left 50 and top −50,
                                // so a shift of (−50, 50) places it inside a 300x400 bitmap.
                                matrix.mapRect(bounds);
                                float left = bounds.left;
                                if (left != 0.0F || bounds.top != 0.0F) {
                                    matrix.postTranslate(-left, -bounds.top);
                                }
                                Bitmap transformed;
                                // A 90 or 270 degree turn swaps the new bitmap's width and height.
                                // A missing config falls back to ARGB_8888.
                                if (rotation != 90 && rotation != 270) {
                                    int width = bitmap.getWidth();
                                    int height = bitmap.getHeight();
                                    Bitmap.Config bitmapConfig = bitmap.getConfig();
                                    transformed = Bitmap.createBitmap(width, height,
                                            bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                                } else {
                                    int height = bitmap.getHeight();
                                    int width = bitmap.getWidth();
                                    Bitmap.Config bitmapConfig = bitmap.getConfig();
                                    transformed = Bitmap.createBitmap(height, width,
                                            bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
                                }
                                new Canvas(transformed).drawBitmap(bitmap, matrix, DecodeDefaults.paint);
                                // Once the original has been drawn into the new bitmap, it is
                                // recycled, and the new bitmap takes its place.
                                bitmap.recycle();
                                bitmap = transformed;
                            }
                            Resources resources = context.getResources();
                            BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
                            // True when the result is not at the source's full resolution, because
                            // it was sampled or scaled.
                            boolean sampled = options.inSampleSize > 1 || options.inScaled;
                            result = new DecodedImage(drawable, sampled);
                        } else {
                            // A null bitmap with no recorded stream error means the data could not
                            // be decoded as an image. The branch then returns null if the helper
                            // returns.
                            Errors.illegalState("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                            result = null;
                        }
                        return result;
                    }
                case 4:
                    {
                        Activity activity = (FeedbackActivity) elem;
                        Intent intent = activity.getIntent();
                        // The config must have been put in the launching intent under KEY_CONFIG.
                        // A missing one goes to the error helper, leaving the result null.
                        Parcelable parcelable = (Parcelable) IntentUtils.getParcelable(intent, "KEY_CONFIG", FeedbackConfig.class);
                        if (parcelable != null) {
                            result = (FeedbackConfig) parcelable;
                        } else {
                            Errors.illegalState("Intent does not contain a parcelable value with the key: KEY_CONFIG.");
                        }
                        return result;
                    }
                case 5:
                    // Same bind(View) lookup as id 0.
                    return ((ViewBinder) elem).bindingClass.getMethod("bind", View.class);
                case 6:
                    {
                        FrameAnimation animation = (FrameAnimation) elem;
                        // The delay is in milliseconds, truncated. For example, 30 fps at speed 2
                        // gives 1000 / 60 = 16.67, stored as 16. If the product is zero, the float
                        // division gives infinity, and the cast turns it into Long.MAX_VALUE.
                        long frameDelay = (long) (1000.0F / (animation.frameRate * animation.speedFactor));
                        return new FrameTicker(animation, frameDelay);
                    }
                case 7:
                    {
                        InfoFragment fragment = (InfoFragment) elem;
                        // Returns Unit after closing the fragment, so the caller gets no value.
                        FragmentUtils.close(fragment);
                        return unit;
                    }
                case 8:
                    {
                        MirrorStateManager.PostRecordingState postRecordingState = (MirrorStateManager.PostRecordingState) elem;
                        Analytics analytics = Analytics.INSTANCE;
                        AnalyticsParam[] analyticsParamArr = new AnalyticsParam[0];
                        // The share click is logged with no parameters, even when nothing is
                        // shared.
                        Analytics.logEvent("Dots3dMenuShareClick", analyticsParamArr);
                        VideoCapture file = postRecordingState.shareFile;
                        // Sharing starts only when both the file and the dialog holder are
                        // present.
                        if (file != null) {
                            ProgressDialogHolder uiContext = postRecordingState.shareIntent;
                            if (uiContext != null) {
                                ShareHelper.Companion.startVideoShare(file, uiContext, postRecordingState.owner.activity);
                            }
                        }
                        return unit;
                    }
                case 9:
                    {
                        PolymorphicSerializer serializer = (PolymorphicSerializer) elem;
                        // Builds an open polymorphic descriptor with this serial name and no type
                        // parameters. Its elements come from the serializer through a
                        // SwitchFunction.
                        SerialDescriptor descriptor = SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic",
                                PolymorphicKind.OPEN.INSTANCE, new SerialDescriptor[0], new SwitchFunction(serializer, 19));
                        KClass baseClass = serializer.getBaseClass();
                        // The base class is attached to the descriptor, so it carries both its
                        // serial name and the class it stands for.
                        return ContextAwareKt.withContext(descriptor, baseClass);
                    }
                case 10:
                    {
                        Context context = ((ProgressDialogHolder) elem).context;
                        ProgressDialog progressDialogCompat = new ProgressDialog(context);
                        // The message comes from a string resource, looked up through the dialog's
                        // own context. Progress runs from 0 to 100.
                        progressDialogCompat.setMessage(progressDialogCompat.getContext().getString(R.string.appearance_progress_dialog_title));
                        progressDialogCompat.setMax(100);
                        progressDialogCompat.setProgressStyle(1);
                        return progressDialogCompat;
                    }
                case 11:
                    return ProcessDataManagerImpl.c((UuidGenerator) elem);
                case 12:
                    {
                        ActivityScope activityScope = (ActivityScope) elem;
                        Context context = activityScope.activity;
                        // The layout is inflated without a parent and then set as the dialog's
                        // content, so the dialog's window decides its size.
                        View inflate = LayoutInflater.from(context).inflate(R.layout.progress_dialog_layout, null);
                        Dialog dialog = new MaterialAlertDialogBuilder(context)
                                .setOnCancelListener(new DialogCancelListener(activityScope, 0))
                                .setView(inflate).setCancelable(true).create();
                        Window window = dialog.getWindow();
                        if (window != null) {
                            WindowManager.LayoutParams attributes = window.getAttributes();
                            // getDimension gives pixels as a float, and the cast truncates them.
                            attributes.width = (int) context.getResources().getDimension(R.dimen.progress_alert_dialog_width);
                            window.setAttributes(attributes);
                            // A color of 0 is fully transparent, so only the inflated layout's own
                            // background shows.
                            window.setBackgroundDrawable(new ColorDrawable(0));
                        }
                        return dialog;
                    }
                case 13:
                    {
                        Activity activity = (PurchaseActivity) elem;
                        Intent intent = activity.getIntent();
                        // Same rule as id 4, but for the purchase flow config.
                        Parcelable parcelable = (Parcelable) IntentUtils.getParcelable(intent, "KEY_CONFIG", PurchaseFlowConfig.class);
                        if (parcelable != null) {
                            result = (PurchaseFlowConfig) parcelable;
                        } else {
                            Errors.illegalState("Intent does not contain a parcelable value with the key: KEY_CONFIG.");
                        }
                        return result;
                    }
                case 14:
                    {
                        SerialDescriptorImpl descriptor = (SerialDescriptorImpl) elem;
                        // The descriptor's hash of its serial name, type parameters and elements,
                        // which the library computes once and keeps.
                        return descriptor.hashCode();
                    }
                case 15:
                    // Only the first element is used, and it must be an ItemFactory. An empty list
                    // throws IndexOutOfBoundsException.
                    return ((ItemFactory) ((ArrayList) elem).get(0)).create();
                case 16:
                    // Returns the current progress value, boxed by invoke's Object return type.
                    return ((ToggleDrawable) elem).progress;
                default:
                    // Any id outside 0 to 16 is treated as a LazyTypeHolder.
                    return ((LazyTypeHolder) elem).type.getMethod("bind", View.class);
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws the caught Throwable itself, so this outer throw is never
            // reached.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException happens, and the
        // original exception type reaches the caller.
        throw (T) thrown;
    }
}
