/*
 * isSaving and filePath are volatile, so a thread reading them sees the latest written values.
 * onProgress and onComplete are plain, untyped Kotlin function fields.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The video made from a 3D recording for sharing. While isSaving is true the frames are still
 * being encoded: onProgress hears the percentage done (0 to 100) and onComplete runs once the
 * encoding has ended. filePath is the finished MP4, or null when encoding failed.
 */
public final class VideoCapture {
    public volatile boolean isSaving;
    public volatile String filePath;
    public Function1 onProgress;
    public Function0 onComplete;
}
