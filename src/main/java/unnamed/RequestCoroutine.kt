/*
 * Runs the request's handler with the given config and does nothing else.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

suspend fun runRequest(request: RequestRegistry.Request, config: RequestConfig, scope: CoroutineScope) {
    val handler = request.handler
    handler.handle(config)
}
