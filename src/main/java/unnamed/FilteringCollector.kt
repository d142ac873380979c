/*
 * Passes on to the delegate only the flow values that are FilterMarker instances and silently
 * drops every other value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector(val delegate: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is FilterMarker) {
            delegate.emit(value)
        }
    }
}
