/*
 * Resets the page currently shown in the image viewer when invoked.
 */
package zenvetec.mirror.view.gallery

class ImageViewerResetAction(private val activity: ImageViewerActivity) : () -> Unit {
    override fun invoke() {
        kotlinx.coroutines.channels.i.s(null, 1)
        activity.currentFragment.reset()
    }
}
