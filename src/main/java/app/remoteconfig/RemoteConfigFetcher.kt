/*
 * A request is run by calling Coordinator.start on the single background executor, because start
 * blocks on every task. Each stage result goes through a FetchCallback, which asks
 * Coordinator.accept whether that stage still counts. The request's shared ended flag makes
 * activation, error and timeout exclude each other, so only the first of them gets through. The
 * end callback skips this check.
 */
package app.remoteconfig

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeoutException

/**
 * Fetches and activates the remote config of [client] for a [FetchRequest]: the request runs on
 * [executor], a background thread of its own, and its handlers run on [callbackExecutor], the
 * main thread.
 */
class RemoteConfigFetcher(client: FirebaseRemoteConfig) {

    /** Handed to the client before each fetch; empty unless a caller adds defaults. */
    val defaults: MutableMap<String, Any> = LinkedHashMap()

    /**
     * A single daemon thread runs requests one at a time, in submission order, and does not keep
     * the process alive.
     */
    val executor: Executor = Executors.newSingleThreadExecutor { runnable ->
        Thread(runnable, "RemoteConfigFetch").apply { isDaemon = true }
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Posting to the main looper makes the callbacks run on the main thread, in the order they
     * were delivered.
     */
    val callbackExecutor: Executor = Executor { mainHandler.post(it) }

    val coordinator = Coordinator(client, mainHandler)

    /**
     * Runs requests and decides which of their results still count. [handler] is where
     * timeouts are posted.
     */
    class Coordinator(private val client: FirebaseRemoteConfig, val handler: Handler) {

        /**
         * Blocks the calling background thread until the fetch and the activation are done.
         * Every failure goes to the request's error callback; the end callback runs either way,
         * with the failure or null.
         */
        fun start(request: FetchRequest) {
            var failure: Throwable? = null
            try {
                Tasks.await(client.setDefaultsAsync(request.defaults))
                // fetch takes the minimum interval in whole seconds, so 12 hours becomes 43200.
                // Fractions of a second are dropped.
                Tasks.await(client.fetch(request.fetchInterval.inWholeSeconds))
                request.onFetched.deliver(request, client)
                Tasks.await(client.activate())
                request.onActivated.deliver(request, client)
            } catch (e: Exception) {
                // Tasks.await wraps a task's failure in ExecutionException, so its cause is what
                // gets reported. Other exceptions, such as an interruption, are reported as they
                // are.
                failure = if (e is ExecutionException) e.cause ?: e else e
                request.onError.deliver(request, failure)
            }
            // This runs even after a timeout has ended the request. In that case fetched and
            // activated are dropped, yet onComplete still reports this request's own outcome.
            request.onComplete(failure)
        }

        /** Reports the timeout as the request's error, unless the request has already ended. */
        fun timeOut(request: FetchRequest) {
            request.onError.deliver(request, TimeoutException("Remote config fetch timed out"))
        }

        /**
         * Stage 0 (fetched) passes while the request is open. Stages 1 (activated) and 2 (error
         * or timeout) end it, so only the first of those two passes.
         */
        fun accept(request: FetchRequest, stage: Int): Boolean =
            if (stage == 0) !request.ended.get() else request.ended.compareAndSet(false, true)
    }
}
