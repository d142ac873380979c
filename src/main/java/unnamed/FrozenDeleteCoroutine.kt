package unnamed

class FrozenDeleteCoroutine(
    private val frozenDots: MirrorStateManager,
    private val uiCallback: MainMenuPopup
) {
    suspend fun run() {
        Analytics.logEvent("FrozenDotsMenuDeleteClick")
        frozenDots.setFrozenLayout(true)
        // The layout is always frozen; the background task and hiding delete depend on
        // isShareable.
        if (MediaFileManager.isShareable()) {
            frozenDots.launchBackgroundTask()
            uiCallback.setDeleteVisible(false)
        }
    }
}
