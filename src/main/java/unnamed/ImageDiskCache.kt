package unnamed

import java.io.File

/**
 * The disk cache of loaded images: the folder it keeps its files in and the most bytes it may
 * hold. One instance serves the whole process (ShareHelper.videoCache).
 */
class ImageDiskCache(
    @JvmField val directory: File,
    @JvmField val maxSize: Long
) {
    /** Set once writing the cache journal has failed with an IOException. */
    @JvmField
    var hasJournalErrors: Boolean = false
}
