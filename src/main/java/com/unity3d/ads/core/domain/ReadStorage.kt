/*
 * Asks Storage to read under the key in the first parameter and suspends until the callback
 * wrapper resumes the coroutine with a result.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.utils.ContinuationFromCallback
import com.unity3d.services.core.api.Storage
import kotlin.coroutines.suspendCoroutine

// This method reads values from Storage
suspend fun readStorage(parameters: Array<Any?>): Any {
    val key = parameters[0] as String

    return suspendCoroutine { continuation ->
        Storage.read(key, ContinuationFromCallback(continuation))
    }
}
