/*
 * Image fetcher for local files. The nested factory wraps the given object, cast to File, in a
 * fetcher. fetch builds a file image source on the system file system, guesses the MIME type from
 * the file extension, and returns both marked as coming from disk.
 */
package unnamed;

import android.webkit.MimeTypeMap;

import java.io.File;

public final class FileImageFetcher implements ImageFetcher {
    public final File file;

    public static final class Factory implements ImageFetcherFactory {
        @Override
        public final ImageFetcher create(Object obj, RequestOptions options) {
            // The model object must be a File; any other type fails the cast.
            File fileIn = (File) obj;
            return new FileImageFetcher(fileIn);
        }
    }

    public FileImageFetcher(File file) {
        this.file = file;
    }

    @Override
    public final Object fetch(Continuation2 continuation) {
        DiskCacheFactory.Companion companion = DiskCacheFactory.COMPANION;
        FileImageSource options = new FileImageSource(DiskCacheFactory.Companion.fromFile(companion, this.file), FileSystemHolder.SYSTEM, null, null, null);
        // An extension that MimeTypeMap doesn't know gives a null MIME type in the result.
        String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getExtension(this.file));
        return new SourceResult(options, mimeTypeFromExtension, ImageOrigin.DISK);
    }
}
