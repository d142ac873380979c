/*
 * Runs one step for the owner chosen by mode and reports refresh errors as a returned value
 * instead of throwing.
 */
package unnamed

// Mode 0 runs the owner's preparation step, any other mode refreshes it and loads its result.
internal class ProcessingCoroutine(
    private val mode: Int,
    private val owner: CoroutineScopeHolder
) {

    suspend fun run(): Any? {
        when (mode) {
            0 -> {
                owner.prepare()
                return Unit
            }
            else -> {
                val discardParams = owner.stateHolder
                // A ReadyState skips the refresh and is itself returned.
                if (discardParams.current() is ReadyState) {
                    return discardParams.current()
                }
                try {
                    owner.refresh()
                } catch (exception: Throwable) {
                    // The failure becomes a FailedResult with -1, and loadResult is not reached.
                    return FailedResult(exception, -1)
                }
                return owner.loadResult(false)
            }
        }
    }

}
