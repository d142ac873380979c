/*
 * Forwards each value to the wrapped collector; if that emit throws, stores the exception in
 * ErrorHolder, then rethrows it.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class CatchingCollector(
    private val upstream: FlowCollector<Any?>,
    private val errorHolder: ErrorHolder
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        try {
            upstream.emit(value)
        } catch (e: Throwable) {
            errorHolder.error = e
            throw e
        }
    }
}
