/*
 * Runs every provider initializer in list order and times the whole loop, logs that time as an
 * analytics event and a debug line, notifies pending listeners, then posts the callback's
 * runTaskWithTiming to the UI thread. On Android P and later it first kills each listed app
 * process except the current one.
 */
package unnamed

import android.app.Activity
import android.app.ActivityManager
import android.os.Build
import android.os.Process
import androidx.core.content.getSystemService
import java.util.LinkedList
import kotlin.system.measureTimeMillis

internal class SdkInitializer(
    private val initializers: List<Pair<ProviderEntry, Boolean>>,
    private val activity: Activity,
    private val callback: TaskDispatcher
) {

    suspend fun initialize() {
        // Stops the app's other processes before the providers start
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // runCatching swallows any failure here, including a null ActivityManager hitting the
            // !! assertion.
            runCatching {
                BaseApplication.getInstance().getSystemService<ActivityManager>()!!
                    .runningAppProcesses
                    .map { it.pid }
                    .filter { it != Process.myPid() }
                    .forEach { Process.killProcess(it) }
            }
        }
        val initTime = measureTimeMillis {
            initializers.forEach { (provider, init) ->
                ProviderInitializer.initialize(provider, init)
            }
        }

        AnalyticsLogger.logEvent(
            AnalyticsEvent(
                "AdsInitialize",
                AnalyticsParam.of("timeRange", ProviderInitializer.formatRange(initTime)),
                AnalyticsParam.duration(initTime)
            )
        )
        ProviderInitializer.logger.d("Initialized providers in ${initTime}ms")

        // The pending list is copied and replaced before callbacks run, so entries added during
        // onInitializationFinished land in the new list and are not notified in this pass.
        ProviderInitializer.pending.toList().also {
            ProviderInitializer.pending = LinkedList()
        }.forEach {
            it.onInitializationFinished()
        }

        // Runs last, so the task starts only after every provider is initialized and each pending
        // listener has been told.
        activity.runOnUiThread(callback::runTaskWithTiming)
    }
}
