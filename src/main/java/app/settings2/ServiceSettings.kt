/*
 * Bundles the fetch parameters with a Lifecycle. The Lifecycle's state moves among idle, updated,
 * completed and failed as callbacks report, and only its own methods change it.
 */
package app.settings2

import android.content.Context
import android.util.Log
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.seconds

/**
 * What the remote-config experiments run on: the app context, the Firebase client, the fetch
 * interval and timeout (12 hours and 30 seconds, as the app's other remote-config fetch), and the
 * lifecycle that records how the fetch went.
 */
class ServiceSettings(context: Context) {

    /**
     * The application context is kept when there is one, so holding these settings does not keep a
     * passed activity alive.
     */
    val context: Context = context.applicationContext ?: context

    /**
     * Returns the default Firebase instance. getInstance throws if the default Firebase app has
     * not been initialized.
     */
    val client: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    val lifecycle = Lifecycle()

    val fetchInterval: Duration = 12.hours

    val fetchTimeout: Duration = 30.seconds

    /**
     * Keeps the last state of the experiments' fetch and logs each step.
     */
    class Lifecycle {
        /**
         * Volatile, so a read on another thread sees the latest recorded step.
         */
        @Volatile
        var state: String = "idle"
            private set

        fun updated(configName: String, variant: String?) {
            state = "updated"
            Log.i(TAG, "$configName: variant $variant")
        }

        fun completed(successful: Boolean) {
            // An unsuccessful end keeps the state that failed() recorded.
            if (successful) {
                // For example, failed() followed by completed(false) leaves the state "failed",
                // while completed(true) sets it to "completed".
                state = "completed"
            }
            Log.i(TAG, "Fetch completed, successful: $successful")
        }

        fun failed(error: Throwable) {
            state = "failed"
            Log.w(TAG, "Fetch failed", error)
        }

        private companion object {
            const val TAG = "RemoteConfig"
        }
    }
}
