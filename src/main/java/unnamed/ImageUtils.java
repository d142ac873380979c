/*
 * Static helpers for image loading: bitmap config defaults chosen by API level, quiet closing,
 * MIME lookup from a URL, a per-view request manager kept in the view's tag, asset URI detection
 * and size resolution.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import java.io.Closeable;

import zenvetec.mirror.free.R;

public abstract class ImageUtils {

    public static final Bitmap.Config[] ALLOWED_CONFIGS;
    public static final Bitmap.Config DEFAULT_CONFIG;
    public static final ImageOptions DEFAULT_OPTIONS;

    static {
        Bitmap.Config defaultConfig;
        Bitmap.Config argb8888 = Bitmap.Config.ARGB_8888;
        // API 26 and up also allow half-float RGBA bitmaps; older devices get only ARGB_8888.
        ALLOWED_CONFIGS = Build.VERSION.SDK_INT >= 26 ? new Bitmap.Config[]{argb8888, Bitmap.Config.RGBA_F16} : new Bitmap.Config[]{argb8888};
        if (Build.VERSION.SDK_INT >= 26) {
            // Hardware bitmaps exist from API 26, so they become the default there.
            defaultConfig = Bitmap.Config.HARDWARE;
        } else {
            defaultConfig = argb8888;
        }
        DEFAULT_CONFIG = defaultConfig;
        DEFAULT_OPTIONS = new ImageOptions.Builder().build();
    }

    public static final void closeQuietly(Closeable closeable) {
        // Runtime exceptions still propagate; only checked exceptions from close are swallowed.
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }

    public static final String getMimeTypeFromUrl(MimeTypeMap mimeTypeMap, String str) {
        if (str == null || TextUtils2.isBlank(str)) {
            return null;
        }
        // The fragment and then the query are cut off, then the last path segment is taken, then
        // the text after its last dot. Example: /img/photo.jpg?w=1#top gives /img/photo.jpg, then
        // photo.jpg, then jpg. A name without a dot passes an empty extension.
        String path = TextUtils2.substringBefore(TextUtils2.substringBefore(str, '#'), '?');
        String fileName = TextUtils2.substringAfterLast('/', path, path);
        return mimeTypeMap.getMimeTypeFromExtension(TextUtils2.substringAfterLast('.', fileName, ""));
    }

    public static final ViewRequestManager getRequestManager(ImageView imageView) {
        // Fast path without locking: reuse a manager already stored in the tag.
        Object tag = imageView.getTag(R.id.coil_request_manager);
        ViewRequestManager cachedRequestManager = null;
        ViewRequestManager current = tag instanceof ViewRequestManager ? (ViewRequestManager) tag : null;
        if (current != null) {
            return current;
        }
        // Locking on the view and reading the tag again stops two callers from each attaching
        // their own manager.
        synchronized (imageView) {
            Object tag2 = imageView.getTag(R.id.coil_request_manager);
            if (tag2 instanceof ViewRequestManager) {
                cachedRequestManager = (ViewRequestManager) tag2;
            }
            if (cachedRequestManager != null) {
                return cachedRequestManager;
            }
            ViewRequestManager created = new ViewRequestManager(imageView);
            // Registered as an attach-state listener so the manager hears when the view attaches
            // to and detaches from its window.
            imageView.addOnAttachStateChangeListener(created);
            imageView.setTag(R.id.coil_request_manager, created);
            return created;
        }
    }

    public static final boolean isAndroidAssetUri(Uri uri) {
        // True for file URIs whose first path segment is android_asset; an empty path gives null
        // from firstOrNull and so false.
        return CoroutineUtils2.areEqual(uri.getScheme(), "file") && CoroutineUtils2.areEqual((String) CollectionUtils.firstOrNull(uri.getPathSegments()), "android_asset");
    }

    public static final int resolveSize(Dimension dimension, ScaleMode scale) {
        // An explicit pixel size wins regardless of scale.
        if (dimension instanceof Dimension.Pixels) {
            return ((Dimension.Pixels) dimension).pixels;
        }
        // An undefined size becomes a sentinel chosen by scale: ordinal 0 gives Integer.MIN_VALUE
        // and ordinal 1 gives Integer.MAX_VALUE.
        int ordinal = scale.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return Integer.MAX_VALUE;
            }
            Logger2.unreachable();
            return 0;
        }
        return Integer.MIN_VALUE;
    }
}
