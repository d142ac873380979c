/*
 * Callable that does nothing, for places that require some action.
 */
package zenvetec.mirror.view.activity

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
