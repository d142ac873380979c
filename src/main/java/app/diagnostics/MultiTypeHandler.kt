/*
 * Function object whose behaviour is fixed by the kind given at construction. It only forwards to
 * the lifecycle.
 */
package app.diagnostics

import app.settings2.ServiceSettings

/**
 * Reports a step of the remote-config fetch to [lifecycle]; kind selects the step. Kind 9 is the
 * end of the fetch (value: whether it succeeded), kind 10 its failure (value: the Throwable).
 */
class MultiTypeHandler(
    private val lifecycle: ServiceSettings.Lifecycle,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // The value must be a Boolean here and a Throwable for kind 10, or the cast throws
            // ClassCastException. Any other kind throws on every call.
            9 -> lifecycle.completed(value as Boolean)
            10 -> lifecycle.failed(value as Throwable)
            else -> throw IllegalArgumentException("Unknown handler kind $kind")
        }
    }
}
