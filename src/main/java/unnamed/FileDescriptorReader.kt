/*
 * Splits one byte array into consecutive JPEG files. readFiles loads the whole descriptor into
 * memory, then asks isImageStart whether an image begins and imageEnd where it stops, and writes
 * each span to its own file. Parsing stops at the first position that is not an image start, or at
 * an image that is cut off, and the frames found so far are kept.
 */
package unnamed

import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream

/**
 * Unpacks a saved 3D set. The set file holds its frames as whole JPEG images one after another
 * (ExifCopyJob appends them in order); anything after the last complete image, such as the set's
 * description, is not a frame. Each frame becomes its own file, in order.
 */
class FileDescriptorReader {

    /**
     * Reads the set behind [fd] from its start and writes the frames into a new folder under the
     * cache folder "set", named 0.jpg, 1.jpg, ... The caller keeps and closes [fd]. A file that
     * does not start with a JPEG image gives an empty list.
     */
    fun readFiles(fd: FileDescriptor): List<File> {
        // The stream is left open: closing it could close fd, which belongs to the caller.
        val bytes = FileInputStream(fd).readBytes()
        val context = BaseApplication.getInstance()
        // externalCacheDir is null when shared storage is unavailable, and the internal cache is
        // used then.
        val cache = context.externalCacheDir ?: context.cacheDir
        // A folder per read, so frames of a set still on screen are never overwritten.
        val dir = File(File(cache.absolutePath, "set"), System.nanoTime().toString())
        dir.mkdirs()
        val files = ArrayList<File>()
        var start = 0
        // Each pass consumes one image: with images of 5,000 and 6,000 bytes, the second is cut
        // from offset 5,000 to 11,000.
        while (isImageStart(bytes, start)) {
            val end = imageEnd(bytes, start)
            // A cut-off last image is dropped, and the frames before it are kept.
            if (end < 0) {
                break
            }
            val file = File(dir, "${files.size}.jpg")
            file.outputStream().use { it.write(bytes, start, end - start) }
            files.add(file)
            start = end
        }
        return files
    }

    /**
     * Looks for the start-of-image marker FF D8, which needs two bytes left in the array.
     */
    private fun isImageStart(bytes: ByteArray, pos: Int): Boolean =
        pos + 1 < bytes.size && bytes[pos] == 0xFF.toByte() && bytes[pos + 1] == 0xD8.toByte()

    /**
     * The index just past the end-of-image marker of the JPEG starting at [start], or -1 when the
     * image is cut off. Marker segments are skipped by their length, so thumbnails inside them do
     * not end the image early; after a start-of-scan, the coded data runs to the next marker
     * (0xFF followed by neither 0x00 nor a restart marker).
     */
    private fun imageEnd(bytes: ByteArray, start: Int): Int {
        // Steps past the two-byte start-of-image marker.
        var pos = start + 2
        while (pos + 1 < bytes.size) {
            // Every step must land on a marker byte; anything else means the data is not a
            // well-formed image.
            if (bytes[pos] != 0xFF.toByte()) {
                return -1
            }
            val marker = bytes[pos + 1].toInt() and 0xFF
            when {
                // Fill byte before a marker.
                marker == 0xFF -> pos++
                // End of image.
                marker == 0xD9 -> return pos + 2
                // Markers without a length.
                marker == 0x01 || marker in 0xD0..0xD7 -> pos += 2
                else -> {
                    if (pos + 3 >= bytes.size) {
                        return -1
                    }
                    // A big-endian 16-bit length that counts its own two bytes but not the marker:
                    // a length of 16 at pos 20 moves pos to 38.
                    val length = ((bytes[pos + 2].toInt() and 0xFF) shl 8) or (bytes[pos + 3].toInt() and 0xFF)
                    pos += 2 + length
                    // Scan data is then skipped byte by byte: FF 00 is a stuffed byte and FF D0 to
                    // FF D7 are restart markers, and both lie inside the data.
                    if (marker == 0xDA) {
                        // Start of scan: skip the coded data.
                        while (pos + 1 < bytes.size) {
                            if (bytes[pos] == 0xFF.toByte()) {
                                val next = bytes[pos + 1].toInt() and 0xFF
                                if (next != 0x00 && next !in 0xD0..0xD7) {
                                    break
                                }
                            }
                            pos++
                        }
                    }
                }
            }
        }
        // Running out of bytes before the end marker means the image is cut off.
        return -1
    }
}
