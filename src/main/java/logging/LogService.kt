/*
 * A single eagerly created LogService whose logger() always returns the same stateless Logger
 * object. error logs under tag LogService first, then forwards to LogSink.logger only when that is
 * non-null.
 */
package logging

import android.util.Log
import unnamed.LogSink

/**
 * Logging entry point of the marketing code: instance().logger() writes to logcat and to the app's
 * crash reporter (the one LogSink holds).
 */
class LogService private constructor() {

    fun logger(): Logger = Logger

    object Logger {
        /** The error goes to logcat, and is recorded by the crash reporter once the app has set one. */
        fun error(error: Throwable) {
            Log.e(TAG, error.toString(), error)
            LogSink.logger?.recordException(error)
        }
    }

    companion object {
        private const val TAG = "LogService"
        private val INSTANCE = LogService()

        @JvmStatic
        fun instance(): LogService = INSTANCE
    }
}
