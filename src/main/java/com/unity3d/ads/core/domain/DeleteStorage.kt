/*
 * Deletes a Storage value addressed by a key and sub-key from the first two parameters, suspending
 * until the wrapped callback resumes the continuation.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.utils.ContinuationFromCallback
import com.unity3d.services.core.api.Storage
import kotlin.coroutines.suspendCoroutine

// This method deletes values from Storage
suspend fun deleteStorage(parameters: Array<Any?>): Any {
    val key = parameters[0] as String
    val subKey = parameters[1] as String

    // If the continuation is never resumed, the caller stays suspended.
    return suspendCoroutine { continuation ->
        Storage.delete(key, subKey, ContinuationFromCallback(continuation))
    }
}
