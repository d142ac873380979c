/*
 * Clears the post-recording state in a fixed order: it first cancels the save job and waits for it
 * to end, so the resets below happen only after it has stopped. It then dismisses the share dialog
 * if one was built and resets the share, save and saved fields.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin

/**
 * Runs whenever the playback of a 3D recording is left: stops an encoding still running, closes
 * its progress dialog and forgets the share video, the save request and the saved set, so the
 * next recording starts clean. [completion] is the continuation of the launching call; callers pass null.
 */
class PostRecordingCleanupCoroutine(
    private val state: MirrorStateManager.PostRecordingState,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // cancelAndJoin suspends until the job has actually finished, not just been asked to stop.
        state.saveJob?.cancelAndJoin()
        state.saveJob = null
        val holder = state.shareIntent
        // The dialog exists only if a share was asked for during encoding.
        if (holder != null && holder.dialog.isInitialized()) {
            holder.requireDialog().dismiss()
        }
        state.shareIntent = null
        state.shareFile = null
        state.saveRequested = false
        state.savedUri = null
    }
}
