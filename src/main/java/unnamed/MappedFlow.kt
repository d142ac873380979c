/*
 * On each collect, runs the upstream flow through a MappedCollector built from the downstream
 * collector and the transform list.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow<T : Any?>(
    private val upstream: Flow<T>,
    private val transform: List<T>
) : Flow<T> { 

    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(MappedCollector(collector, transform))
    }
}
