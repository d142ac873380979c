package unnamed

import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.util.Log
import com.zenrolio.mirror.domain.entity.Image
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

/**
 * Wraps a ContentResolver for image files, inserts, queries, descriptors, updates and deletes.
 * Errors are mostly folded into null or a failed Result.
 */
open class MediaStoreGateway(@JvmField val contentResolver: ContentResolver) {


    open suspend fun writeFile(
       destinationFile: File,
       sourceUri: String,
    ): File? = withContext(Dispatchers.IO) {
        // A URI that gives no stream returns null before the destination file is created.
        val inputStream = contentResolver.openInputStream(Uri.parse(sourceUri)) ?: return@withContext null
        // createNewFile does nothing if the file already exists. The FileOutputStream then
        // truncates it, so existing content is replaced.
        destinationFile.createNewFile()
        val outputStream = FileOutputStream(destinationFile)
        // Nested use closes both streams even when copyTo throws.
        inputStream.use { input ->
            outputStream.use { output ->
                input.copyTo(output)
            }
        }
        return@withContext destinationFile
    }

    /**
     * Writes [sourceFile], a recorded 3D set, into the app's Pictures folder as a new "set" row
     * (SaveImageToGalleryCoroutine, on the IO dispatcher); null when nothing was written. A null
     * [displayName] gets a generated name.
     */
    @Suppress("UNCHECKED_CAST")
    open suspend fun saveImageToGallery(sourceFile: File, displayName: String?): Image? = withContext(
        Dispatchers.IO,
        SaveImageToGalleryCoroutine(this, displayName, sourceFile, null) as suspend CoroutineScope.() -> Image?
    )

    open fun insertImage(
       width: Int,
       height: Int,
       size: Int,
       displayName: String,
    ): Uri? {
        val storagePath =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // The file goes under Pictures in the directory named by StorageConstants. queryImages
        // matches on the same name.
        val mirrorDirectory = File(storagePath, StorageConstants.getDirectoryName())

        if (!mirrorDirectory.exists()) mirrorDirectory.mkdirs()

        val dest = File(mirrorDirectory, displayName)

        // Only an exception aborts here. A false result for an existing file still goes on to
        // insert a row pointing at it.
        if (runCatching { dest.createNewFile() }.isFailure) return null
        val values = ContentValues()
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, displayName)
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg")
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis())
        values.put(MediaStore.Images.ImageColumns.SIZE, size)
        values.put(MediaStore.Images.ImageColumns.WIDTH, width)
        values.put(MediaStore.Images.ImageColumns.HEIGHT, height)
        values.put(MediaStore.Images.ImageColumns.DATA, dest.path)

        return insertValues(
            contentResolver,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values
        )

    }

    fun queryImages(): Cursor? {
        val projection = arrayOf(
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DESCRIPTION,
            MediaStore.Images.ImageColumns.DATE_ADDED
        )
        // Selects images whose path contains the directory name and whose display name matches
        // "mir_%".
        val selection = MediaStore.Images.ImageColumns.DATA + " LIKE ? AND " +
                "(" + MediaStore.Images.ImageColumns.DISPLAY_NAME + " LIKE ?)"
        val selectionArgs = arrayOf("%" + StorageConstants.getDirectoryName() + "%", "mir_%")
        val sortOrder = MediaStore.Images.ImageColumns.DISPLAY_NAME + " DESC"
        // A query error is logged and returned as null, so callers handle it like a null cursor
        // from the resolver.
        return try {
            contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                sortOrder
            )
        } catch (e: Exception) {
            Log.e("MediaStoreGateway", "Image query failed", e)
            null
        }
    }

    fun openFileDescriptor(uri: Uri, mode: String): Result<ParcelFileDescriptor> {
        return runCatching {
            // A null descriptor throws on !! and comes back as a failed Result.
            contentResolver.openFileDescriptor(uri, mode)!!
        }
    }

    open fun onUriReleased(uri: Uri) {
        return
    }

    fun insertValues(
        resolver: ContentResolver,
        uri: Uri,
        values: ContentValues,
    ): Uri? {
        // Any insert error yields null, the same as a null insert result.
        return runCatching {
            contentResolver.insert(uri, values)
        }.getOrNull()
    }


    open fun updateValues(uri: Uri, values: ContentValues) {
        contentResolver.update(uri, values, null, null)
    }

    /**
     * Processes each of [uris] on the IO dispatcher, one after another.
     *
     * When the processing of a URI reports a positive count and a [callback] is given,
     * the `callback` is invoked with that URI.
     *
     * @param uris The [Uri] objects to be processed.
     * @param callback An optional lambda invoked with every URI whose processing reported a positive count.
     * @return A successful [Result], or a failed one holding the first error that occurred.
     */
    open suspend fun processUrisSuspend(
        vararg uris: Uri,
        callback: ((Uri) -> Unit)?,
    ): Result<Unit> {
        // An exception ends the loop early. URIs before it stay deleted and their callbacks have
        // already run.
        return runCatching {
            for (uri in uris) {
                val wasProcessedSuccessfully = withContext(Dispatchers.IO) {
                    // The processing is a delete, and the count is the number of rows the resolver
                    // removed.
                    contentResolver.delete(uri, null, null)
                }
                if (wasProcessedSuccessfully > 0 && callback != null) {
                    callback(uri)
                }
            }
        }
    }


}
