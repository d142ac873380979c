/*
 * Function object that transforms the outcome on the calling thread. Only after that does it hand
 * the handler call to the executor.
 */
package app.billing.sync

import java.util.concurrent.Executor

/**
 * Adapts [handler] to the end of a request: it gets the outcome on [executor]. The outcome is the
 * failure or null; kind 1 turns it into whether the request succeeded, any other kind passes it
 * on as it is.
 */
class CallbackAdapter(
    private val kind: Int,
    private val executor: Executor,
    private val handler: (Any?) -> Unit,
) : (Any?) -> Unit {
    override fun invoke(outcome: Any?) {
        // For example, with kind 1 a null outcome reaches the handler as true and a
        // TimeoutException reaches it as false.
        val value = if (kind == 1) outcome == null else outcome
        executor.execute { handler(value) }
    }
}
