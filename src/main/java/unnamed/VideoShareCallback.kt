/*
 * A no-argument Kotlin function object, so it fits a Function0 slot such as
 * VideoCapture.onComplete. The dialog is dismissed on every run, before filePath is checked, so it
 * closes on failure too.
 */
package unnamed

import android.content.Context

/**
 * Runs when the capture has finished saving: closes the progress dialog and, when a file was
 * written, shares it through ShareHelper.startVideoShare (which, no longer saving, starts the
 * share).
 */
class VideoShareCallback(
    private val capture: VideoCapture,
    private val holder: ProgressDialogHolder,
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        holder.requireDialog().dismiss()
        // Without a file the save failed, and there is nothing to share.
        if (capture.filePath != null) {
            ShareHelper.startVideoShare(capture, holder, context)
        }
    }
}
