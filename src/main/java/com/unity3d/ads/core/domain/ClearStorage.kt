/*
 * Clears Storage under the key taken from the first parameter and returns the value that resumes
 * the suspended coroutine.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.utils.ContinuationFromCallback
import com.unity3d.services.core.api.Storage
import kotlin.coroutines.suspendCoroutine

// This method clears values from Storage
suspend fun clearStorage(parameters: Array<Any?>): Any {
    // Throws if the element is null or not a String, before Storage is called.
    val key = parameters[0] as String

    return suspendCoroutine { continuation ->
        Storage.clear(key, ContinuationFromCallback(continuation))
    }
}
