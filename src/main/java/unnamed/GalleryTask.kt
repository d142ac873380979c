package unnamed

import android.net.Uri
import androidx.fragment.app.o
import androidx.lifecycle.Lifecycle
import com.zenrolio.mirror.domain.entity.Image
import com.zenrolio.zenvetec.feature.gallery.internal.item.ItemState
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class GalleryTask {

    suspend fun removeImageFromItems(viewModel: GalleryViewModel, uri: Uri, images: List<Any?>?) {
        // Waits for the running load, if any, so the items read below include its results.
        viewModel.loadJob?.join()

        viewModel.removeImage(uri)

        // With a null or empty list only the image is removed and the items are left as they are.
        if (!images.isNullOrEmpty()) {
            val items = viewModel.itemsFlow.value.toMutableList()

            items.forEachIndexed { index, entry ->
                if (entry is ItemState && entry.image.uri in images) {
                    // Bumping hackyUpdateId makes the copy unequal to the old entry, so the item
                    // is published again even though its image is unchanged.
                    items[index] =
                        entry.copy(hackyUpdateId = entry.hackyUpdateId + 1)
                }
            }

            viewModel.itemsState.value = items
        }
    }

    suspend fun sendToHandler(owner: SharedChannel, element: Any?, registration: SelectRegistration) {
        var sent = false
        try {
            owner.send(element)
            sent = true
        } catch (e: Throwable) {
            // A send that failed only because the channel is closed counts as not sent. Any other
            // error propagates.
            if (owner.isClosedForSend && (e is ClosedSendChannelException || owner.sendFailure() == e)) {
                // ignore
            } else {
                throw e
            }
        }
        owner.lock.withLock {
            // The result is recorded under the lock before trySelect, and the entry is kept only
            // when the outcome is REREGISTER.
            owner.sendResults.put(registration, if (sent) Unit else ChannelMarkers.closed)
            if ((registration as SelectRegistrationImpl).trySelect(owner) != SelectOutcome.REREGISTER) {
                owner.sendResults.remove(registration)
            }
        }
    }

    suspend fun sendWrapped(channel: OutgoingChannel, element: Any?): SendOutcome {
        val result = runCatching {
            channel.send(element)
        }
        return if (result.isSuccess) {
            SendOutcome.success(Unit)
        } else {
            // A failure is returned as a closed outcome carrying its cause, not thrown.
            SendOutcome.closed(result.exceptionOrNull())
        }
    }

    suspend fun forwardFeedback(scope: CoroutineScope, collector: FlowCollector<Any?>, sender: ChannelProducer) {
        emitAllFrom(
            collector,
            sender.openChannel(scope),
            true
        )
    }

    suspend fun collectDataStore(holder: CoroutineScopeHolder, collector: FlowCollector<Any?>) {
        val value = withContext(
            holder.scope.coroutineContext,
            ProcessingCoroutine(holder, null, 1)
        ) as StoreState
        // The first state decides what happens. Data is emitted, a read failure is rethrown, and a
        // final state ends collection without listening further.
        when (value) {
            is FeedbackInput -> collector.emit(value.value)
            is EmptyState -> {
                error("This is a bug in DataStore. Please file a bug at: " + "https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
            is ReadFailure -> throw value.error
            is FinalState -> return
        }

        // continue listening
        val flow = CompletionFlow(
            ValueFlow(
                SkippingFlow(
                    FilteredStateFlow(
                        StartNotifyingFlow(ProcessingCoroutine(holder, null, 0), holder.cache.states),
                        StatePredicate(2, null, 0)
                    ),
                    SuspendBlock(value, null, 2)
                )
            ),
            CompletionAction(holder, null)
        )

        // A failed collector's error is thrown before collection starts.
        if (collector is FailedCollector) {
            throw collector.error
        }
        flow.collect(collector)
    }

    suspend fun shareWithDialog(activity: ActivityScope, fragment: o, images: List<Image>) {
        val sharingDialog = activity.shareDialog.value
        sharingDialog.show()
        ShareHelper.shareImages(fragment, *images.toTypedArray())
        sharingDialog.dismiss()
    }

    suspend fun closeWhenAvailable(lifecycle: Lifecycle, transformFlow: UpstreamFlow, request: ProducerChannel) {
        val block = RecordingSuspendLambda(
            transformFlow,
            request,
            null,
            8
        )

        // When the lifecycle is already destroyed, collection is skipped. The request channel is
        // closed either way.
        if (lifecycle.currentState !== Lifecycle.State.DESTROYED) {
            coroutineScope {
                openPreview(this, lifecycle, block)
            }
        }
        (request as ClosableChannel).close(null)
    }

    suspend fun openPreview(scope: CoroutineScope, lifecycle: Lifecycle, block: RecordingSuspendLambda) {
        // Main.immediate avoids a redispatch when the caller is already on the main thread.
        withContext(
            Dispatchers.Main.immediate,
            RepeatOnLifecycleLambda(lifecycle, scope, block, null)
        )
    }

    suspend fun registerSource(source: MeasurementClient, uri: Uri, registration: AttributionRequest) {
        // Suspends until the receiver adapter resumes the continuation with the registration
        // outcome.
        suspendCancellableCoroutine<Any?> { continuation ->
            source.measurementManager.registerSource(
                uri,
                registration.inputEvent,
                DirectExecutor(1),
                OutcomeReceiverAdapter(continuation)
            )
        }
    }
}
