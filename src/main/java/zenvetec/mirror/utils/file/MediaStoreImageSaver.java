/*
 * Stores JPEG images in the shared Pictures/MirrorPlus folder through MediaStore. createImageUri
 * fills a row with the name, type, size and dimensions and returns the Uri that insertImage gives
 * back. getImageSet runs a Save3dSetTaskApi29 for a named file through the coroutine helpers.
 */
package zenvetec.mirror.utils.file;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.g0;
import kotlinx.coroutines.o0;

import zenvetec.mirror.view.gallery.Image;

/**
 * Save to Shared Pictures directory.
 */
public class MediaStoreImageSaver extends FileRepositoryApi21 {
        public final ContentResolver contentResolver;

        public MediaStoreImageSaver(ContentResolver contentResolver) {
            super(contentResolver);
            g0.h(contentResolver, "contentResolver");

            this.contentResolver = contentResolver;
        }

        @Override
        public Uri createImageUri(int width, int height, int size, String filename) {
            g0.h(filename, "name");

            // The "external" volume is the primary shared storage that the row is inserted into.
            final Uri dirUri = MediaStore.Images.Media.getContentUri("external");

            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis());

            contentValues.put(MediaStore.MediaColumns.SIZE, size);
            contentValues.put(MediaStore.MediaColumns.WIDTH, width);
            contentValues.put(MediaStore.MediaColumns.HEIGHT, height);

            // This yields "Pictures/MirrorPlus/"; MediaStore relative paths end with a separator.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, new File(Environment.DIRECTORY_PICTURES, "MirrorPlus") + File.separator);

            return insertImage(contentResolver, dirUri, contentValues);
        }

        @Override
        public Object getImageSet(File tran, String name, Continuation<? super Image.Set> continuation) {
            // The Object return type and the Continuation parameter follow the Kotlin
            // suspend-function convention; the task receives the name, this saver and the file.
            return kotlinx.coroutines.f.r(o0.c_3, new Save3dSetTaskApi29(name, this, tran, null), continuation);
        }
    }
