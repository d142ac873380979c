/*
 * Runnable wrapper that lets the timeout be posted to a Handler. It only delegates, and any run
 * after the request has ended reports nothing.
 */
package app.remoteconfig

/**
 * Posted with the request's timeout as delay: ends the request as timed out if it is still open.
 */
class FetchTimeoutAction(
    private val coordinator: RemoteConfigFetcher.Coordinator,
    private val request: FetchRequest,
) : Runnable {
    override fun run() {
        coordinator.timeOut(request)
    }
}
