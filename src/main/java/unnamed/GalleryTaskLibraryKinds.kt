/*
 * Library lambda bodies written as plain suspend functions. They cover a select-aware channel send
 * that records its result under the owner's lock, and a send whose failures become a closed
 * outcome. Others forward a produced channel to a collector, and handle a DataStore first state
 * before following later states. The last two run a lifecycle-bound collection that closes its
 * request channel afterwards, and wait on a registration with the platform measurement API. The
 * functions share no state; each takes what it works on as arguments.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.Lifecycle
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The kinds of the merged GalleryTask lambda that belong to copies of library code (kotlinx.coroutines
 * channel and select internals, DataStore, the ads measurement API), moved here unchanged from
 * GalleryTask.kt. Their callers use the real libraries, so this file stays out of the build
 * (build-excludes.txt).
 */
class GalleryTaskLibraryKinds {

    suspend fun sendToHandler(owner: SharedChannel, element: Any?, registration: SelectRegistration) {
        // Stays false unless send returns normally, so every ignored failure is recorded as
        // closed.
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
            // The cast requires registration to be a SelectRegistrationImpl; any other type throws
            // ClassCastException inside the block, and withLock still releases the lock.
            if ((registration as SelectRegistrationImpl).trySelect(owner) != SelectOutcome.REREGISTER) {
                owner.sendResults.remove(registration)
            }
        }
    }

    suspend fun sendWrapped(channel: OutgoingChannel, element: Any?): SendOutcome {
        // runCatching catches every Throwable from send, so this function returns an outcome
        // instead of throwing.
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
        // ProcessingCoroutine with kind 1 computes the first state in holder.scope's context; a
        // result that is not a StoreState fails the cast with ClassCastException.
        val value = withContext(
            holder.scope.coroutineContext,
            ProcessingCoroutine(holder, null, 1)
        ) as StoreState
        // The first state decides what happens. Data is emitted, a read failure is rethrown, and a
        // final state ends collection without listening further.
        when (value) {
            is FeedbackInput -> collector.emit(value.value)
            is EmptyState -> {
                // An empty first state is handled as an internal error: error throws
                // IllegalStateException carrying this message.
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
        // Returns only when the built flow completes or throws; errors from anywhere in the chain
        // reach the caller.
        flow.collect(collector)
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
            // coroutineScope waits for openPreview and every child it starts, so the close below
            // runs only after that collection has ended.
            coroutineScope {
                openPreview(this, lifecycle, block)
            }
        }
        (request as ClosableChannel).close(null)
    }

    /**
     * Returns when the RepeatOnLifecycleLambda block completes; scope is the one opened by
     * closeWhenAvailable.
     */
    suspend fun openPreview(scope: CoroutineScope, lifecycle: Lifecycle, block: RecordingSuspendLambda) {
        // Main.immediate avoids a redispatch when the caller is already on the main thread.
        withContext(
            Dispatchers.Main.immediate,
            RepeatOnLifecycleLambda(lifecycle, scope, block, null)
        )
    }

    /**
     * The value the adapter resumes with is discarded, so the caller learns only completion or an
     * exception; cancelling the caller cancels the wait.
     */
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
