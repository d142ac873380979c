/*
 * Wraps a horizontal progress dialog whose progress runs from 0 to maxProgress.
 */
package zenvetec.mirror.utils.share

import android.app.ProgressDialog
import android.content.Context
import zenvetec.mirror.free.R
import zenvetec.mirror.view.LatoProgressDialog

class ShareProgressController(val context: Context) {

    val maxProgress = 100
    /**
     * Lazy, so the dialog is created only when dialog or updateProgress is first used.
     */
    private val dialogLazy = lazy {
        LatoProgressDialog(context).apply {
            setMessage(context.getString(R.string.appearance_progress_dialog_title))
            max = maxProgress
            setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        }
    }
    val dialog by dialogLazy

    fun updateProgress(progress: Int) {
        dialog.progress = progress
    }

}
