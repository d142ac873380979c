package unnamed

import android.os.Build
import androidx.exifinterface.media.ExifInterface
import java.io.File
import org.json.JSONArray

class ExifCopyJob {

        suspend fun copy(publishedFiles: List<File>, savePublished: Boolean): File? {
            // Any failure, including first() on an empty list, returns null instead of throwing.
            return runCatching {
                val handle = publishedFiles.first()
                // Tags go only to the first file, and only on API 29 or newer.
                if (savePublished && Build.VERSION.SDK_INT >= 29) {
                    val editor = ExifInterface(handle)
                    editor.setAttribute(
                        "ImageDescription",
                        "set"
                    )
                    editor.setAttribute("Orientation", "8")
                    editor.saveAttributes()
                }

                val context = BaseApplication.instance
                // Uses external cache, falling back to internal cache when external is
                // unavailable.
                val tempFolder = context.externalCacheDir ?: context.cacheDir
                val newFile = File(tempFolder.absolutePath, "temp.jpg")
                // The fixed name is reused, so deleting first stops bytes from earlier calls
                // staying in the file.
                if (newFile.exists()) {
                    newFile.delete()
                }
                newFile.createNewFile()
                for (i in publishedFiles) {
                    val bytes = i.readBytes()
                    newFile.appendBytes(bytes)
                }

                // The set's description, the names of its frames, follows the last frame.
                val tags = JSONArray(publishedFiles.map { it.name }).toString()
                newFile.appendText(tags)
                newFile
            }.getOrNull()
        }
}
