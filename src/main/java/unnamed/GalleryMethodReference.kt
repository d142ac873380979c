/*
 * Bound reference to a GalleryFragment handler, used as a flow collector.
 */
package unnamed

/**
 * A handler of the gallery fragment, as the view model's streams call it: kind 0 onHandleCommand,
 * kind 1 onRoute, kind 2 handleSelectionMode. The arity, owner, name, signature and flags
 * describe the referenced method.
 */
class GalleryMethodReference(
    val arity: Int,
    private val receiver: GalleryFragment,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        // Any kind other than 0 and 1 goes to handleSelectionMode.
        when (kind) {
            0 -> receiver.onHandleCommand(value)
            1 -> receiver.onRoute(value)
            else -> receiver.handleSelectionMode(value)
        }
    }
}
