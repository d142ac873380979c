/*
 * Runnable that dispatches on kind when it runs. The target and argument are cast only then, so a
 * wrong pairing throws ClassCastException on the executing thread. Kind 7 blocks that thread until
 * the fetch finishes.
 */
package app.tasks

import app.remoteconfig.FetchRequest
import app.remoteconfig.RemoteConfigFetcher

/**
 * A piece of work handed to an executor; kind selects it. Kind 7 runs a remote-config fetch
 * request on its coordinator.
 */
class DeferredAction(
    private val kind: Int,
    private val target: Any,
    private val argument: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            7 -> (target as RemoteConfigFetcher.Coordinator).start(argument as FetchRequest)
            else -> throw IllegalArgumentException("Unknown deferred action $kind")
        }
    }
}
