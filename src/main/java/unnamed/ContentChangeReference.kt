/*
 * A Kotlin function value that calls onImageContentChanged on the fragment it was built with. The
 * other constructor values only describe that method and play no part in invoke.
 */
package unnamed

/**
 * The gallery fragment's onImageContentChanged, as the image content observer calls it. The
 * arity, owner, name, signature, flags and kind describe the referenced method.
 */
class ContentChangeReference(
    val arity: Int,
    private val receiver: GalleryFragment,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        receiver.onImageContentChanged()
    }
}
