/*
 * Fetches the Storage value for a key and sub-key given as the first two parameters, returning the
 * result delivered through the callback-wrapped continuation.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.utils.ContinuationFromCallback
import com.unity3d.services.core.api.Storage
import kotlin.coroutines.suspendCoroutine

// This method gets values from Storage
suspend fun getStorageValue(parameters: Array<Any?>): Any {
    val key = parameters[0] as String
    val subKey = parameters[1] as String

    return suspendCoroutine { continuation ->
        Storage.get(key, subKey, ContinuationFromCallback(continuation))
    }
}
