/*
 * Each collect makes a new MatchedFlag, so separate collectors never share first-value state.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class FirstValueFlow<T : Any?>(
    private val source: SharedFlow<T>
) : Flow<T> { 

    override suspend fun collect(collector: FlowCollector<T>) {
        val result = MatchedFlag()
        source.collect(FirstValueCollector(result, collector))
    }
}
