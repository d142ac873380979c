/*
 * Runs a blocking image decode under a semaphore that caps concurrent loads. It also provides a
 * factory holding such a semaphore and a byte source that records read failures.
 */
package unnamed

import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class DataLoader @JvmOverloads constructor(
    val fileSource: DecodeSource,
    val reader: DecodeOptions,
    val limiter: Semaphore = Semaphore(Int.MAX_VALUE),
    val mode: OrientationPolicy = OrientationPolicy.RESPECT_PERFORMANCE,
) : Decoding {

    override suspend fun load(): DecodedImage {
        return limiter.withPermit {
            // runInterruptible lets coroutine cancellation interrupt the blocking decode, and
            // withPermit releases the permit even if the decode throws.
            runInterruptible(block = DecodeAction(this, 3))
        }
    }

    class DefaultConfig @JvmOverloads constructor(
        limit: Int = 4,
        val mode: OrientationPolicy = OrientationPolicy.RESPECT_PERFORMANCE,
    ) : DecodingFactory {

        val limiter = Semaphore(limit)

        /**
         * Any two instances are equal whatever their limit or mode.
         */
        override fun equals(other: Any?): Boolean {
            return other is DefaultConfig
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }
    }

    class ErrorTrackingSource(delegate: ByteSource) : ForwardingByteSource(delegate) {

        var error: Exception? = null

        override fun read(sink: DataBuffer, byteCount: Long): Long {
            return try {
                super.read(sink, byteCount)
            } catch (e: Exception) {
                // Keeps the failure for later inspection, then rethrows so the caller still sees
                // it.
                error = e
                throw e
            }
        }

    }

    companion object {
        const val VERSION = 0
    }
}
