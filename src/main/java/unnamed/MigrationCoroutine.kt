/*
 * Waits for the owner's loader to complete, then feeds changes from the owner's data source into a
 * MigrationFlowCollector.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.buffer

class MigrationCoroutine(private val owner: CoroutineScopeHolder) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.loader.completion.await()
        // A capacity of -1 keeps only the latest value.
        owner.dataSource().changes().buffer(-1).collect(MigrationFlowCollector(owner, 0))
    }
}
