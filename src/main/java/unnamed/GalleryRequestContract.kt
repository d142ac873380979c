/*
 * Activity result contract for deleting images after the user confirms. It remembers the input
 * from createIntent until parseResult.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import com.zenrolio.mirror.domain.entity.Image

/**
 * Asks the system (Android 11 and later) to delete the given images; the user confirms in a
 * system dialog. The result is the images that were deleted: all of them when the user agreed,
 * none otherwise. Launch it only on Android 11 and later.
 */
class GalleryRequestContract : ActivityResultContract<List<Image>, List<Image>>() {
    /**
     * The images of the launch in progress. One instance serves one request at a time, since a
     * second launch replaces this list.
     */
    private var pending: List<Image> = emptyList()

    override fun createIntent(context: Context, input: List<Image>): Intent {
        pending = input
        // MediaStore.createDeleteRequest exists only from API 30, which is why the contract is
        // limited to Android 11 and later.
        val request = MediaStore.createDeleteRequest(context.contentResolver, input.map { it.uri })
        val senderRequest = IntentSenderRequest.Builder(request.intentSender).build()
        // The sender travels as an IntentSenderRequest extra under the StartIntentSenderForResult
        // action, so the result registry launches it as an intent sender.
        return Intent(ActivityResultContracts.StartIntentSenderForResult.ACTION_INTENT_SENDER_REQUEST)
            .putExtra(ActivityResultContracts.StartIntentSenderForResult.EXTRA_INTENT_SENDER_REQUEST, senderRequest)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<Image> {
        val deleted = if (resultCode == Activity.RESULT_OK) pending else emptyList()
        // Cleared so a later result cannot report these images again. Cancel, or any code other
        // than RESULT_OK, gives an empty list.
        pending = emptyList()
        return deleted
    }
}
