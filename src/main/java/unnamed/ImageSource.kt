/*
 * Reads the rows of ShareCacheManager's image query on the IO dispatcher and maps each row to an
 * Image. Its content URI is built from the row ID, and the description column alone decides set or
 * single.
 */
package unnamed

import android.content.ContentUris
import android.provider.MediaStore
import com.zenrolio.mirror.domain.entity.Image
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The app's pictures in the MediaStore, newest first, as the gallery lists them. A row whose
 * description is "set" is a 3D set (as SaveImageToGalleryCoroutine saves it), every other row a
 * single picture.
 */
open class ImageSource {

    /**
     * Queries on the IO dispatcher. A failed query gives an empty list.
     */
    open suspend fun loadImages(): List<Image> = withContext(Dispatchers.IO) {
        val cursor = ShareCacheManager.getManager().queryImages() ?: return@withContext emptyList()
        // use closes the cursor even when a column lookup throws.
        cursor.use {
            // getColumnIndexOrThrow throws IllegalArgumentException if the query lacks a column,
            // so all three must be selected.
            val idColumn = it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID)
            val nameColumn = it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME)
            val descriptionColumn = it.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DESCRIPTION)
            // count presizes the list; rows keep cursor order, so the ordering comes from the
            // query.
            val images = ArrayList<Image>(it.count)
            while (it.moveToNext()) {
                val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.getLong(idColumn))
                val name = it.getString(nameColumn) ?: ""
                if (it.getString(descriptionColumn) == SET_DESCRIPTION) {
                    images.add(Image.Set(uri, false, name))
                } else {
                    images.add(Image.Single(uri, false, name))
                }
            }
            images
        }
    }

    companion object {
        const val SET_DESCRIPTION = "set"
    }
}
