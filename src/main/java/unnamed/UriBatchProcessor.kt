/*
 * Processes URIs in order, running each processUri call on the IO dispatcher. The callback gets a
 * URI only when processUri returned a positive count, and the outcome comes back as a Result.
 */
package unnamed

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UriBatchProcessor(val resolver: ContentResolver) : MediaStoreGatewayApi29(resolver) {

    suspend override fun process(uris: Array<Uri>, callback: ((Uri) -> Unit)?): Result<Unit> {
        try {
            for (uri in uris) {
                // Each URI switches to IO on its own, so the callback runs back in the caller's
                // context.
                val result = withContext(Dispatchers.IO) { processUri(uri) }
                if (result > 0 && callback != null) {
                    callback(uri)
                }
            }
            return Result.success(Unit)
        } catch (e: Throwable) {
            return Result.failure(e)
        }
    }

    override fun insert(uri: Uri?, values: ContentValues?) {
        // No-op
    }
}
