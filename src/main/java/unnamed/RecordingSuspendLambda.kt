/*
 * Top-level suspend helpers for the gallery and feedback screens. The gallery path has three
 * parts. refreshImage moves any legacy image folder on disk, loads images through the share cache
 * manager on the IO dispatcher, runs the view model's migration and then sets the current image.
 * updateSelectionState toggles one item and re-emits the command state with the new selected
 * count. submitFeedback sends a ticket while a progress bar is shown and then either finishes the
 * activity or shows an error. The remaining functions each forward a single call to a sender,
 * uploader, flow, block or collector.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Environment
import android.view.View
import com.zenrolio.foundation.android.userinteraction.feedback.FeedbackActivity
import com.zenrolio.mirror.domain.entity.Image
import com.zenrolio.zenvetec.feature.gallery.internal.item.ItemState
import com.zenrolio.zenvetec.feature.gallery.internal.item.SelectionState
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import zenvetec.mirror.free.R

suspend fun shareImages(images: List<Image>, viewModel: GalleryViewModel) {
    // The list is spread into the vararg parameter, and onImagesShared runs only after shareImages
    // returns.
    ShareCacheManager.shareImages(*images.toTypedArray(), onCompletion = RecordingEmitter(viewModel, 0))
    viewModel.onImagesShared()
}

suspend fun refreshImage(viewModel: GalleryViewModel) {
    val defaultTag = viewModel.defaultTag

    // Moves the images of the legacy folder into the current one and removes the legacy folder
    if (defaultTag.startsWith(StorageConstants.LEGACY_TAG_PREFIX, false)) {
        val externalDir = Environment.getExternalStorageDirectory()
        val legacyDir = File(externalDir, StorageConstants.LEGACY_IMAGES_DIR)

        if (legacyDir.exists()) {
            val targetDir = File(externalDir, StorageConstants.IMAGES_DIR)
            // If the target folder neither exists nor can be created, the whole move is skipped
            // and the legacy folder stays.
            if (targetDir.exists() || targetDir.mkdirs()) {
                // listFiles can return null, for example on an I/O error. The array is sorted by
                // path, so files move in name order.
                val list = legacyDir.listFiles()?.let {
                    it.sort()
                    listOf(*it)
                }
                // When the listing is null, done stays true and the legacy folder is still
                // removed.
                var done = true
                if (list != null) {
                    for (src in list) {
                        // Once a move fails, the remaining files are left in place
                        done = done && src.renameTo(File(targetDir, src.name))
                    }
                }
                if (done) {
                    if (legacyDir.isDirectory) {
                        // File.delete removes only files and empty directories, so a non-empty
                        // subfolder makes the final legacyDir.delete fail without notice.
                        for (file in legacyDir.listFiles()) {
                            file.delete()
                        }
                    }
                    legacyDir.delete()
                }
            }
        }
    }
    val listener = RecordingEmitter(viewModel, 1)
    val cacheManager = ShareCacheManager.getManager()
    // The function suspends until loading ends, so the migration and fetchFirstImage below always
    // see the loaded images.
    withContext(Dispatchers.IO) {
        cacheManager.loadImages(listener)
    }
    viewModel.lazyValue.performMigration(DispatchingCallback(viewModel, 3))
    viewModel.currentImage = ShareCacheManager.fetchFirstImage()
}

/**
 * Toggles the selection of the given item, stores the updated list in the view model
 * and emits the current state again with the new number of selected items.
 */
suspend fun updateSelectionState(viewModel: GalleryViewModel, item: ItemState) {
    val images = viewModel.imageItems
    // Items are matched by equality. If none matches, nothing is updated or emitted.
    val toChange = images.firstOrNull { it == item }
    if (toChange != null) {
        // The new flag comes from the passed item, which equals toChange under the match above.
        val active = !item.selectionState.isSelected

        val newChange = toChange.copy(selectionState = SelectionState.Active(active))

        // Edits go to a copy, so the view model's current list is not changed in place before
        // updateItems.
        val imagesCopy = ArrayList(images)
        val idx_orig = imagesCopy.indexOf(toChange)
        if (idx_orig != -1) { // Found sth to replace
            imagesCopy[idx_orig] = newChange
        }
        viewModel.updateItems(imagesCopy)

        // For example, with one item already selected, toggling an unselected item gives a count
        // of 2.
        val selectedCount = imagesCopy.count { it is ItemState && it.selectionState.isSelected }

        val commandState = viewModel.commandState
        // The same state variant is kept and only its count changes, so UiStateBeta(1) becomes
        // UiStateBeta(2).
        val newState = when (commandState.value) {
            is NoneSelection -> NoneSelection(selectedCount)
            is UiStateBeta -> UiStateBeta(selectedCount)
            is UiStateGamma -> UiStateGamma(selectedCount)
            is UiStateDelta -> UiStateDelta(selectedCount)
        }

        commandState.emit(newState)
    }
}

suspend fun sendRequest(sender: FeedbackSender, request: FeedbackRequest) {
    sender.send(request)
}

suspend fun upload(uploader: FeedbackUploader, collector: FlowCollector<Any?>) {
    uploader.upload(collector)
}

suspend fun collectInto(flow: Flow<*>, sink: FlowCollectorSink) {
    flow.collect(sink)
}

/**
 * Only the update's payload reaches the block, and the block's result is returned unchanged.
 */
suspend fun runInput(block: suspend (Any?) -> Any?, input: FeedbackUpdate): Any? {
    return block(input.payload)
}

suspend fun submitFeedback(activity: FeedbackActivity, subject: String) {
    // The bar is hidden again after send returns, whatever the result.
    activity.binding.progressBar.visibility = View.VISIBLE
    val sender = FeedbackTicketSender(activity)
    val result = sender.send(
        activity.feedbackType,
        activity.feedbackText,
        subject,
        activity.config.items,
        activity.config.mode
    )
    activity.binding.progressBar.visibility = View.GONE
    when (result) {
        TicketSent -> {
            AppEvents.bus.post(FeedbackSentEvent)
            val intent = Intent()
            intent.putExtra("zendesk_ticket_sent", true)
            // An email made only of whitespace counts as no email.
            intent.putExtra("zendesk_with_email", !activity.email.isBlank())
            activity.setResult(Activity.RESULT_OK, intent)
            // setResult comes before finishing so the caller receives RESULT_OK with both extras.
            FeedbackActivity.finishFeedback(activity)
        }
        // On either failure the activity stays open, and only an error message is shown.
        NoInternetConnection -> activity.showError(R.string.localization_no_internet_title)
        TicketFailed -> activity.showError(R.string.localization_something_went_wrong)
    }
}

suspend fun collectRequest(flow: FeedbackFlow, request: FeedbackRequest) {
    flow.collect(MigrationFlowCollector(request, 1))
}

suspend fun recordItem(owner: ContextOwner, info: RecordingItemInfo): RecordingItemResult {
    return owner.loadItem(info)
}

suspend fun runBlock(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) {
    block(scope)
}

/**
 * The call suspends until the collector has handled the value.
 */
suspend fun <T> emitValue(value: T, collector: FlowCollector<T>) {
    collector.emit(value)
}
