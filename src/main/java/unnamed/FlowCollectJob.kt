package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class FlowCollectJob(
    val request: CollectRequest,
    val collector: FlowCollector<Any?>
) {

    suspend fun run(value: Any?) {
        request.transform(collector, value)
    }

    suspend fun collect(scope: CoroutineScope) {
        // Each collect call gets its own ErrorHolder, which is shared with that call's element
        // collector.
        val holder = ErrorHolder()
        request.flow.collect(FlowElementCollector(holder, scope, request, collector))
    }
}
