package com.unity3d.ads.core.domain

// Runs the subscription callback and waits for it to finish
suspend fun awaitSubscription(onSubscription: suspend () -> Unit) {
    // Suspends the caller until the callback returns; exceptions propagate unchanged.
    onSubscription()
}
