/*
 * Asks Storage to write under the key in the first parameter, suspending until the callback
 * wrapper resumes the coroutine, whose value it returns.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.utils.ContinuationFromCallback
import com.unity3d.services.core.api.Storage
import kotlin.coroutines.suspendCoroutine

// This method writes to Storage
suspend fun writeStorage(parameters: Array<Any?>): Any {
    val key = parameters[0] as String

    return suspendCoroutine { continuation ->
        Storage.write(key, ContinuationFromCallback(continuation))
    }
}
