package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DelegatingFlow(
    val delegate: Flow<Any?>
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call wraps the downstream collector in a new FilteringCollector.
        val wrapped = FilteringCollector(collector)
        delegate.collect(wrapped)
    }
}
