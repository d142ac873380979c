package app.remoteconfig

import app.billing.sync.CallbackAdapter
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration

/**
 * One fetch of the remote config: the minimum interval since the last fetch, the defaults, and
 * the callbacks for its stages and its end.
 */
class FetchRequest(
    val fetchInterval: Duration,
    val defaults: Map<String, Any>,
    val onFetched: FetchCallback,
    val onActivated: FetchCallback,
    val onError: FetchCallback,
    val onComplete: CallbackAdapter,
) {
    /** Set once the request has been activated, has failed or has timed out. */
    val ended = AtomicBoolean(false)
}
