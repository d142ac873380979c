/*
 * Collects several flows at once and calls `onComplete` with the latest value from each flow. Each
 * flow gets its own launched `FlowSlotCollector`, which sends indexed values into one shared
 * channel. The loop drains that channel in batches and calls the callback after a batch only once
 * every slot holds a value.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

suspend fun CoroutineScope.ParallelTaskRunner(
    tasks: Array<Flow<*>>,
    onComplete: suspend FlowCollector<*>.(Array<Any?>) -> Unit,
    owner: FlowCollector<*>
): UnitObject {
    val iCount = tasks.size
    if (iCount == 0) {
        return UnitObject
    }
    val array = arrayOfNulls<Any?>(iCount)
    // Slots holding this marker have no value yet, and `remaining` counts them.
    array.fill(FlowMarkers.UNINITIALIZED, 0, iCount)
    val channel = Channel<IndexedValue<Any?>>(iCount)
    val completions = AtomicInteger(iCount)
    for (i in 0 until iCount) {
        launch(block = FlowSlotCollector(tasks, i, completions, channel, null))
    }
    val lastEpochs = ByteArray(iCount)
    var remaining = iCount
    var epoch: Byte = 0
    while (true) {
        epoch++
        var element = channel.receiveCatching().getOrNull() ?: break
        while (true) {
            val index = element.index
            val previous = array[index]
            array[index] = element.value
            if (previous === FlowMarkers.UNINITIALIZED) remaining--
            // a second value for the same slot ends the current batch
            if (lastEpochs[index] == epoch) {
                break
            }
            lastEpochs[index] = epoch
            // `tryReceive` does not suspend, so a batch takes only the values that are already
            // waiting.
            element = channel.tryReceive().getOrNull() ?: break
        }
        if (remaining == 0) {
            // The same array is passed on every call and is overwritten later.
            onComplete.invoke(owner, array)
        }
    }
    return UnitObject
}
