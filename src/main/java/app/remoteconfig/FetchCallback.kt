/*
 * Gate in front of a stage handler. The check runs on the calling thread, and only accepted values
 * are posted to the executor.
 */
package app.remoteconfig

import java.util.concurrent.Executor

/**
 * Hands the result of one stage of a request (index 0 fetched, 1 activated, 2 error) to
 * [handler] on [executor], if the coordinator still accepts that stage.
 */
class FetchCallback(
    private val coordinator: RemoteConfigFetcher.Coordinator,
    private val executor: Executor,
    private val handler: (Any?) -> Unit,
    private val index: Int,
) {
    /**
     * The coordinator decides at the moment of the call, and a rejected value is discarded rather
     * than kept for later.
     */
    fun deliver(request: FetchRequest, value: Any?) {
        if (coordinator.accept(request, index)) {
            executor.execute { handler(value) }
        }
    }
}
