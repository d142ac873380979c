package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

internal class SafeCollector(
    val collector: FlowCollector<Any?>,
    val block: suspend (SafeFlowCollector<Any?>) -> Unit
) : FlowCollector<Any?> {
    suspend fun collectBlock() {
        val safeCollector = SafeFlowCollector(collector, coroutineContext)
        try {
            block(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
        // A nested SafeCollector runs its own block only after this block returns normally.
        if (collector is SafeCollector) collector.collectBlock()
    }

    override suspend fun emit(value: Any?) = collector.emit(value)
}
