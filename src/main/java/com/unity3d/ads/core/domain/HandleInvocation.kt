package com.unity3d.ads.core.domain

import com.unity3d.ads.adplayer.ExposedFunctionLocation
import com.unity3d.ads.adplayer.Invocation

/**
 * When invocation is received check where it resolves and call appropriate exposed function
 */
suspend fun handleInvocation(
    invocation: Invocation,
    exposedFunctions: Map<ExposedFunctionLocation, ExposedFunction>
) {
    // Locations with no registered function return early, so handle is never called.
    val exposedFunction = exposedFunctions[invocation.location] ?: return

    invocation.handle {
        invokeExposedFunction(exposedFunction, invocation)
    }
}
