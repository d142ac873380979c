package unnamed

import kotlinx.coroutines.CoroutineScope

class FrozenDeleteCoroutine(
    private val frozenDots: MirrorStateManager,
    private val uiCallback: MainMenuPopup
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        Analytics.logEvent("FrozenDotsMenuDeleteClick")
        frozenDots.setFrozenLayout(true)
        // The layout is always frozen; the background task and hiding delete depend on whether
        // the saved picture was deleted, after which the frame on screen is unsaved again.
        if (MediaFileManager.deleteLastSaved()) {
            frozenDots.activity.isImageSaved = false
            frozenDots.launchBackgroundTask()
            uiCallback.setDeleteVisible(false)
        }
    }
}
