/*
 * Lists Storage keys under a key and sub-key, with the third parameter choosing recursion, and
 * returns whatever the callback resumes the coroutine with.
 */
package com.unity3d.ads.core.domain

import com.unity3d.ads.core.utils.ContinuationFromCallback
import com.unity3d.services.core.api.Storage
import kotlin.coroutines.suspendCoroutine

// This method gets keys from Storage
suspend fun getStorageKeys(parameters: Array<Any?>): Any {
    val key = parameters[0] as String
    val subKey = parameters[1] as String
    // A null or non-Boolean third element throws before Storage is called.
    val recursive = parameters[2] as Boolean

    return suspendCoroutine { continuation ->
        Storage.getKeys(key, subKey, recursive, ContinuationFromCallback(continuation))
    }
}
