/*
 * Forwards a value downstream only when its selected key is not equivalent to the last forwarded
 * key. A value also passes while previousKey still holds UninitializedValue.
 */
package unnamed

class DistinctUntilChangedCollector(
    @JvmField val distinctFlow: DistinctFlow,
    @JvmField val previousKey: ValueRef,
    @JvmField val downstream: FlowCollector,
) : FlowCollector {
    override suspend fun emit(value: Any?) {
        val keyValue = distinctFlow.keySelector.invoke(value)
        val old = previousKey.value

        if (old === UninitializedValue.INSTANCE || !(distinctFlow.areEquivalent.invoke(old, keyValue) as Boolean)) {
            previousKey.value = keyValue
            downstream.emit(value)
        }
    }
}
