/*
 * Lets subclasses emit through a SafeFlowCollector built from the caller's collector and the
 * current coroutine context, which is released afterwards.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

abstract class CollectorBase<T> : Flow<T> {

    public abstract suspend fun collectValues(collector: SafeFlowCollector<T>)

    public final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeFlowCollector(collector, coroutineContext)
        try {
            collectValues(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
