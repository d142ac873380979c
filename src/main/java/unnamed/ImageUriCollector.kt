package unnamed

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.zenrolio.mirror.domain.entity.Image
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ImageUriCollector(images: Array<Image>, appContext: Context): List<Uri> {
    // Earlier share files are cleared before any new ones are written.
    ShareCacheManager.clearCache()

    // Filter out corrupted images
    val imagesList = images
    val destList = ArrayList<Image>()
    for (image in imagesList) {
        val isCorrupted = image.isCorrupted
        if (!isCorrupted) {
            destList.add(image)
        }
    }

    // Iterate over filtered images with index
    val mappedList = ArrayList<Uri>()
    for ((index, image) in destList.withIndex()) {
        // Set images are written to a file first; other images pass their URI through unchanged.
        if (image is Image.Set) {
            // Open file descriptor for "r" mode
            val fileDescriptor = ShareCacheManager.getManager().openFileDescriptor(image.uri, "r")
                .getOrNull() ?: continue

            // Read file descriptor; it is closed once the frames are read
            val reader = FileDescriptorReader()
            val fileList = fileDescriptor.use { reader.readFiles(it.fileDescriptor) }

            if (fileList.isEmpty()) {
                continue
            }

            // The index counts only non-corrupted images, so file names follow the filtered order.
            val formattedName = index.toString()

            // Compute file path
            val path = if (fileList.isEmpty()) {
                ""
            } else {
                withContext(Dispatchers.IO, ImageSetFileTask(fileList, formattedName))
            }

            // Create file
            val file = File(path)

            // Try to create URI via FileProvider
            var shareUri: Uri? = null
            try {
                // FileProvider throws IllegalArgumentException for a file outside its configured
                // paths; that image is logged and dropped.
                shareUri = FileProvider.getUriForFile(appContext, StorageConstants.fileProviderAuthority, file)
            } catch (e: IllegalArgumentException) {
                // Log error
                LogSink.INSTANCE.log("MR-180", e)
                // shareUri remains null
            }

            if (shareUri != null) {
                mappedList.add(shareUri)
            }
        } else {
            // For non-Set types, use the image's URI directly
            val uri = image.uri
            mappedList.add(uri)
        }
    }

    // The list keeps input order but can be shorter than images.
    return mappedList
}
