package unnamed;

import android.content.Context;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.FilesKt;

/**
 * Where the app's pictures live for sharing: the media gateway that opens them, and the cache
 * folder "share" that holds the files written for a share (videos of 3D sets and recordings).
 */
public final class ShareCacheManager {
    /**
     * Created on first use; the SDK level picks the gateway (ServiceProvider kind 8).
     */
    private static final Lazy<Object> gateway = LazyKt.lazy(new ServiceProvider(8));

    private ShareCacheManager() {
    }

    public static MediaStoreGateway getManager() {
        return (MediaStoreGateway) gateway.getValue();
    }

    /**
     * The folder that share files are written to: "share" in the external cache, or in the
     * internal cache when external storage is unavailable.
     */
    public static File getShareDir() {
        Context context = BaseApplication.getInstance();
        File cache = context.getExternalCacheDir();
        if (cache == null) {
            cache = context.getCacheDir();
        }
        return new File(cache.getAbsolutePath(), "share");
    }

    /**
     * Deletes every file written for earlier shares. The folder itself stays.
     */
    public static void clearCache() {
        File[] files = getShareDir().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            FilesKt.deleteRecursively(file);
        }
    }
}
