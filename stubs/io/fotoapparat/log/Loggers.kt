// Stands in for Fotoapparat's io.fotoapparat.log loggers (library not served): none(), logcat(), loggers(...).
package io.fotoapparat.log

import android.util.Log

/**
 * Drops everything.
 */
fun none(): Logger = object : Logger {
    override fun log(message: String) {
    }

    override fun recordMethod() {
    }
}

/**
 * Writes to logcat under the tag "Fotoapparat"; recordMethod writes the calling method's name.
 */
fun logcat(): Logger = object : Logger {
    override fun log(message: String) {
        Log.d("Fotoapparat", message)
    }

    override fun recordMethod() {
        // The first frame outside Thread and this package is the method being traced.
        val caller = Thread.currentThread().stackTrace.firstOrNull {
            it.className != Thread::class.java.name && !it.className.startsWith("io.fotoapparat.log.")
        }
        if (caller != null) {
            Log.d("Fotoapparat", caller.className.substringAfterLast('.') + ": " + caller.methodName)
        }
    }
}

/**
 * Passes each call on to all the given loggers, in order.
 */
fun loggers(vararg loggers: Logger): Logger = object : Logger {
    override fun log(message: String) {
        loggers.forEach { it.log(message) }
    }

    override fun recordMethod() {
        loggers.forEach { it.recordMethod() }
    }
}
