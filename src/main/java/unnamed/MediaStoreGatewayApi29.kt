/*
 * process and insert are thin forwarders. process passes the array on unchanged as varargs,
 * together with the callback. insert drops the call unless both arguments are present, and
 * processUri returns the resolver's own row count, so 0 means nothing was removed.
 */
package unnamed

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri

/**
 * The media gateway for API 29: URIs are processed one at a time (each one a delete) and values
 * handed to [insert] are written to the existing row. API 30 and later use [UriBatchProcessor].
 */
open class MediaStoreGatewayApi29(contentResolver: ContentResolver) : MediaStoreGateway(contentResolver) {

    /**
     * Deletes the row behind [uri] and returns how many rows the resolver removed.
     */
    fun processUri(uri: Uri): Int = contentResolver.delete(uri, null, null)

    /**
     * Processes [uris] in order; [callback] hears each URI whose processing removed a row.
     */
    open suspend fun process(uris: Array<Uri>, callback: ((Uri) -> Unit)?): Result<Unit> =
        processUrisSuspend(*uris, callback = callback)

    /**
     * Writes [values] to the row behind [uri]; nothing happens when either is missing.
     */
    open fun insert(uri: Uri?, values: ContentValues?) {
        if (uri != null && values != null) {
            updateValues(uri, values)
        }
    }
}
