/*
 * Adds an image step to the scoped-storage migration that turns library originals lacking a
 * thumbnail into imported image sets. A stored preference flag stops the step once
 * verifyThumbnails finds a thumbnail for every original. Until then, each run rescans both library
 * directories and posts each imported set to the callback's target.
 */
package unnamed

import com.zenrolio.mirror.domain.entity.Image
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImageMigrator : ScopedStorageMigrator() {

    override suspend fun performMigration(callback: DispatchingCallback) {
        // The parent migration finishes before images are handled.
        super.performMigration(callback)
        migrateImages(callback)
    }

    suspend fun verifyThumbnails(): Boolean {
        val originalsFromLibrary = withContext(Dispatchers.IO) {
            scanDirectory(IMAGE_LIBRARY_DIR)
        }
        // Thumbnail names add "m" before ".jpg": "photo.jpg" expects "photom.jpg", and a name
        // without ".jpg" such as "album" expects "albumm.jpg". With no originals the check returns
        // true.
        val expectedThumbnailsInLibrary = originalsFromLibrary.map { "${it.name.substringBeforeLast(".jpg")}m.jpg" }

        val thumbnailsFromLibrary = withContext(Dispatchers.IO) {
            scanDirectory(THUMBNAIL_LIBRARY_DIR)
        }.map { it.name }

        return thumbnailsFromLibrary.containsAll(expectedThumbnailsInLibrary)
    }

    suspend fun migrateImages(callback: DispatchingCallback) {
        if (AppPreferences().getBoolean(IS_SCOPED_STORAGE_MIGRATION_3D_SET_PERFORMED_KEY, false)) {
            return
        }

        // Once every original has its thumbnail, later runs skip the migration; this run still goes on.
        if (verifyThumbnails()) {
            AppPreferences().putBoolean(IS_SCOPED_STORAGE_MIGRATION_3D_SET_PERFORMED_KEY, true)
        }

        val thumbnailsFromLibrary = withContext(Dispatchers.IO) {
            scanDirectory(THUMBNAIL_LIBRARY_DIR)
        }

        val originalsFromLibrary = withContext(Dispatchers.IO) {
            scanDirectory(IMAGE_LIBRARY_DIR)
        }
        // Keeps the originals for which no thumbnail has the derived name.
        val discoveredOriginalFiles = originalsFromLibrary.filter { original ->
            thumbnailsFromLibrary.none { it.name == "${original.name.substringBeforeLast(".jpg")}m.jpg" }
        }

        // Only directories are migrated; plain files without thumbnails are left alone.
        discoveredOriginalFiles
            .filter { it.isDirectory }
            .forEach { folder ->
                val images = folder.listFiles()?.asList().orEmpty()
                // Unreadable folders also land here, since a null listFiles becomes an empty list.
                if (images.isEmpty()) {
                    return@forEach
                }
                val galleryFolder = withContext(Dispatchers.IO) {
                    ExifCopyJob(images).blockingLoad()
                } ?: return@forEach

                val image: Image.Set? = ImageCache.getManager().importImageSet(
                    galleryFolder,
                    "${folder.name.substringBeforeLast(".jpg")}m.jpg",
                )

                // Requires callback.target to be an ImageSetTarget; a null import posts nothing.
                image?.let { (callback.target as ImageSetTarget).imageChannel.post(it) }
            }
    }

    internal companion object {
        const val IS_SCOPED_STORAGE_MIGRATION_3D_SET_PERFORMED_KEY =
            "IS_SCOPED_STORAGE_MIGRATION_3D_SET_PERFORMED_KEY"
    }
}
