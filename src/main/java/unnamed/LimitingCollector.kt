/*
 * Skips values while counter is below limit, raising counter for each one, then forwards every
 * later value downstream.
 */
package unnamed

class LimitingCollector(
    @JvmField val counter: IntCounter,
    @JvmField val limit: Int,
    @JvmField val downstream: FlowCollector,
) : FlowCollector {
    override suspend fun emit(value: Any?) {
        if (counter.value < limit) {
            counter.value++
            return
        }
        downstream.emit(value)
    }
}
