/*
 * Runs an app initializer either directly or under a ten-second timeout. On timeout it reports to
 * analytics, logs a warning and calls onCanceled. Any other exception is logged and not rethrown.
 */
package unnamed

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

class InitializeTask(private val initializer: AppInitializer) {

    suspend fun initialize() {
        initializer.initialize()
    }

    suspend fun initializeWithTimeout() {
        try {
            withTimeout(10.seconds) {
                initializer.initialize()
            }
        } catch (e: TimeoutCancellationException) {
            // The new exception carries the initializer's class name into analytics.
            val timeout = Exception("Timed out initializing " + initializer.javaClass.name)
            AnalyticsLogger.logException(timeout)
            initializerLogger.warn("Timed out initializing ${initializer.javaClass.name}")
            initializer.onCanceled()
        } catch (e: Exception) {
            initializerLogger.error("Error initializing ${initializer.javaClass.name}", e)
        }
    }
}
