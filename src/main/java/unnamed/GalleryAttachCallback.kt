/*
 * Back-press handler for the gallery; the view model makes the decision.
 */
package unnamed

import androidx.activity.OnBackPressedCallback

/**
 * Back on the gallery: leaves a share or delete selection, or else closes the gallery (the view
 * model decides). kind is that of the creating call; only kind 0 exists.
 */
class GalleryAttachCallback(
    private val fragment: GalleryFragment,
    private val kind: Int,
) : OnBackPressedCallback(true) {

    /**
     * true is passed to OnBackPressedCallback, so the callback is enabled from construction and
     * receives every back press while it is registered.
     */
    override fun handleOnBackPressed() {
        fragment.viewModel.updateSelectionState()
    }
}
