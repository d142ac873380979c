/*
 * A single entry point chooses between two deletion paths by API level. On Android 11 and later
 * nothing is deleted here: the caller's launcher shows the system prompt and receives the result,
 * and this method never runs onDeleted. Earlier versions remove the rows in a coroutine tied to
 * the activity.
 */
package unnamed

import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Deletes pictures from the MediaStore.
 */
object MediaDeleter {
    /**
     * From Android 11 the system asks the user first: the request goes through launcher, whose
     * callback learns the outcome. Before that the rows are deleted at once, off the main thread,
     * and onDeleted runs when that succeeded.
     */
    @JvmStatic
    fun delete(
        activity: ComponentActivity,
        uris: List<Uri>,
        launcher: ActivityResultLauncher<IntentSenderRequest>,
        onDeleted: () -> Any?,
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val request = MediaStore.createDeleteRequest(activity.contentResolver, uris)
            launcher.launch(IntentSenderRequest.Builder(request.intentSender).build())
            return
        }
        // lifecycleScope cancels the coroutine when the activity is destroyed, so onDeleted is
        // skipped if that happens before the removal ends; a failed Result skips it too.
        activity.lifecycleScope.launch {
            val result = ShareCacheManager.getManager().processUrisSuspend(*uris.toTypedArray(), callback = null)
            if (result.isSuccess) {
                onDeleted()
            }
        }
    }
}
