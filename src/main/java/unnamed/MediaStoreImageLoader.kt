/*
 * Walks a MediaStore image query and emits one ImageRecord per row into the RecordingEmitter,
 * which is also handed to each record. If the query returns no cursor it does nothing, and use
 * closes the cursor even when a column lookup or emit throws.
 */
package unnamed

import android.net.Uri
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MediaStoreImageLoader(
    private val contentResolver: MediaStoreGateway,
    private val imageDatabase: RecordingEmitter
) {

    suspend fun load() {
        val cursor = contentResolver.queryImages() ?: return
        cursor.use {
            val idColumn = it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID)
            val descriptionColumn =
                it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DESCRIPTION)
            val displayNameColumn =
                it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME)
            while (it.moveToNext()) {
                val id = it.getLong(idColumn)
                // Null descriptions and names become empty strings, so records never carry null
                // text.
                val description = it.getString(descriptionColumn).orEmpty()
                val uri = Uri.withAppendedPath(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    id.toString()
                )
                val fileName = it.getString(displayNameColumn).orEmpty()
                // Each emit runs on the main dispatcher, while the cursor reads stay in the
                // caller's context.
                withContext(Dispatchers.Main) {
                    imageDatabase.emit(
                        ImageRecord(
                            uri = uri,
                            fileName = fileName,
                            ffmpegParameters = description,
                            database = imageDatabase
                        )
                    )
                }
            }
        }
    }
}
