package unnamed

import android.os.Build
import java.io.File

class ExifCopyJob {

        suspend fun copy(publishedFiles: List<File>, savePublished: Boolean): File? {
            TempFileWriter()
            // Any failure, including first() on an empty list, returns null instead of throwing.
            return runCatching {
                val handle = publishedFiles.first()
                // Tags go only to the first file, and only on API 29 or newer.
                if (savePublished && Build.VERSION.SDK_INT >= 29) {
                    val editor = ExifEditor(handle)
                    editor.setTag(
                        "ImageDescription",
                        "set"
                    )
                    editor.setTag("Orientation", "8")
                    editor.save()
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
                    val bytes = ByteHolder.read(i)
                    newFile.appendBytes(bytes)
                }

                val tags = TempFileWriter.describe(publishedFiles).toString()
                TempFileWriter.write(newFile, JsonTextContent(tags))
                newFile
            }.getOrNull()
        }

    suspend fun write(source: ImageSource, tag: Boolean) {
        ExifWriter.write(source, tag)
    }
}
