/*
 * Lazily builds one of two caches chosen by kind. Kind 0 builds a layered memory cache sized from
 * the device memory class. Any other kind returns a disk cache under the app's cache directory,
 * which is created once under ShareHelper.lock and kept in ShareHelper.videoCache. The memory path
 * picks its store from the weakReferencesEnabled setting and wraps that store in a size-limited
 * cache only when the computed byte size is positive.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public final class CacheFactory implements LazyAction {
    public final int kind;
    public final CacheSource source;

    /**
     * kind selects the branch of invoke, and source supplies the Context that both branches read.
     */
    public CacheFactory(CacheSource cacheSource, int i) {
        this.kind = i;
        this.source = cacheSource;
    }

    @Override // unnamed.LazyAction
    public final Object invoke() {
        CacheStore diskCacheStore;
        CacheLayer passthroughCache;
        ImageDiskCache diskCache;
        int i = this.kind;
        CacheSource cacheSource = this.source;
        // Only 0 selects the memory branch; every other value, negative ones included, takes the
        // disk branch.
        switch (i) {
            case 0:
                CacheConfig builder = new CacheConfig(cacheSource.context);
                // The chosen store is shared by the front layer and the LayeredCache, so both
                // layers see the same entries.
                if (builder.weakReferencesEnabled) {
                    diskCacheStore = new DiskCacheStore();
                } else {
                    diskCacheStore = new MemoryCacheStore();
                }
                // With the memory cache disabled, or maxSizePercent not above 0, the store is
                // wrapped without any size limit.
                if (builder.memoryCacheEnabled) {
                    double d = builder.maxSizePercent;
                    int size;
                    if (d > 0.0d) {
                        Context context2 = builder.context;
                        Bitmap.Config[] configArr = ImageUtils.ALLOWED_CONFIGS;
                        // Memory class in MB; stays 256 if it cannot be read
                        int memoryClass = 256;
                        // Any failure while reading the memory class is swallowed and the 256 MB
                        // default is kept.
                        try {
                            Object systemService = SystemServices.getSystemService(context2, ActivityManager.class);
                            // getClass forces a NullPointerException when the service is missing;
                            // the catch below absorbs it, leaving the default.
                            systemService.getClass();
                            ActivityManager activityManager = (ActivityManager) systemService;
                            // Tests the large-heap flag of the application, which switches the
                            // reading to the large memory class.
                            if ((context2.getApplicationInfo().flags & 1048576) != 0) {
                                memoryClass = activityManager.getLargeMemoryClass();
                            } else {
                                memoryClass = activityManager.getMemoryClass();
                            }
                        } catch (Exception unused) {
                        }
                        // Converts the memory-class share to bytes. Example: maxSizePercent 0.25
                        // with a memory class of 256 gives 0.25 × 256 × 1024 × 1024 = 67,108,864
                        // bytes.
                        size = (int) (d * memoryClass * 1024.0d * 1024.0d);
                    } else {
                        size = 0;
                    }
                    // A size that rounds down to 0 falls back to the unlimited passthrough layer.
                    if (size > 0) {
                        passthroughCache = new SizedMemoryCache(size, diskCacheStore);
                    } else {
                        passthroughCache = new PassthroughCache(diskCacheStore);
                    }
                } else {
                    passthroughCache = new PassthroughCache(diskCacheStore);
                }
                return new LayeredCache(passthroughCache, diskCacheStore);
            // Holding the lock across the check and the assignment means concurrent callers build
            // the disk cache once and all receive the same instance.
            default:
                ShareHelper shareHelper = ShareHelper.lock;
                Context context3 = cacheSource.context;
                synchronized (shareHelper) {
                    diskCache = ShareHelper.videoCache;
                    // A cache already stored in videoCache is returned as is, ignoring this call's
                    // context.
                    if (diskCache == null) {
                        DiskCacheBuilder diskCacheBuilder = new DiskCacheBuilder();
                        Bitmap.Config[] configArr2 = ImageUtils.ALLOWED_CONFIGS;
                        File cacheDir = context3.getCacheDir();
                        // The cache lives in an "image_cache" file under the app cache directory,
                        // capped at DiskCacheFactory.DEFAULT_MAX_SIZE; without a cache directory
                        // it throws instead of caching.
                        if (cacheDir != null) {
                            cacheDir.mkdirs();
                            File file = FileUtils.resolveFile(cacheDir, "image_cache");
                            DiskCacheFactory diskCacheFactory = DiskCacheFactory.INSTANCE;
                            diskCacheBuilder.location = diskCacheFactory.create(DiskCacheFactory.DEFAULT_MAX_SIZE, file);
                            diskCache = diskCacheBuilder.build();
                            ShareHelper.videoCache = diskCache;
                        } else {
                            throw new IllegalStateException("cacheDir == null");
                        }
                    }
                }
                return diskCache;
        }
    }
}
