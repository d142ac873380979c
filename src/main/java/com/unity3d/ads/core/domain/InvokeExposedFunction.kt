package com.unity3d.ads.core.domain

import com.unity3d.ads.adplayer.Invocation

// This method invokes one of exposed functions
suspend fun invokeExposedFunction(exposedFunction: ExposedFunction, invocation: Invocation): Any {
    // Only the parameters array is passed; the invocation's location is not.
    return exposedFunction(invocation.parameters)
}
