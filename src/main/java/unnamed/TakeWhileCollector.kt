/*
 * Hands each value, together with the downstream collector, to the predicate. Once the predicate
 * returns false, it stops the upstream flow by throwing AbortFlowException tied to this collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

class TakeWhileCollector(
    val predicate: SuspendPredicate<Any?>,
    val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (!predicate.invoke(downstream, value)) {
            throw AbortFlowException(this)
        }
    }
}
