/*
 * Implements drop-while for a flow. The MatchedFlag passed in keeps the switch, so its value
 * outlasts this collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class DistinctUntilChangedCollector2<T : Any?>(
    private val state: MatchedFlag, 
    private val collector: FlowCollector<T>,
    private val predicate: suspend (T) -> Boolean
) : FlowCollector<T> {

    // Skips values while the predicate holds, then forwards every value
    override suspend fun emit(value: T) {
        // Once the flag is set, the predicate is never called again. It runs only on the leading
        // values.
        if (state.matched) {
            collector.emit(value)
            return
        }
        if (predicate(value)) {
            return
        }
        // The flag is set before emitting, so the first value that fails the predicate is
        // forwarded too.
        state.matched = true
        collector.emit(value)
    }
}
