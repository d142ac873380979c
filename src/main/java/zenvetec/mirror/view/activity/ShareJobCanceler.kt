/*
 * Cancels the gallery activity's share job, if one exists.
 */
package zenvetec.mirror.view.activity

class ShareJobCanceler(private val activity: GalleryImageSetActivity) : () -> Unit {
    override fun invoke() {
        activity.shareJob?.cancel()
    }
}
