/*
 * Lets a debug menu entry fetch one Firebase identifier and copy it to the clipboard. A click with
 * kind 2, 3 or any other value requests, respectively, the messaging token, the installation ID or
 * a force-refreshed installation auth token. Each request registers a new instance with kind 6, 5
 * or 7 as the completion listener. That instance posts a success or failure message to the main
 * looper, copies the value through messenger's clipboard service and prints it on debuggable
 * platforms.
 */
package com.zenrolio.foundation.android

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.zenrolio.foundation.analytics.EventMarker
import com.zenrolio.foundation.android.debug.DebugMenu
import com.zenrolio.foundation.android.platformmanagement.AndroidPlatformInfo
import com.zenrolio.foundation.platformmanagement.PlatformSpecific
import com.zenrolio.marketing.service.GcmTokenCopiedMessage
import com.zenrolio.marketing.service.GcmTokenErrorMessage
import com.zenrolio.marketing.service.InstallationIdCopiedMessage
import com.zenrolio.marketing.service.InstallationIdErrorMessage
import com.zenrolio.marketing.service.InstallationTokenCopiedMessage
import com.zenrolio.marketing.service.InstallationTokenErrorMessage
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.installations.InstallationTokenResult
import com.google.firebase.messaging.FirebaseMessaging

/**
 * kind is fixed at construction and picks the branch in both onClick and onComplete. onClick maps
 * each click kind to a completion kind, so each new listener handles the matching result type.
 */
internal class FirebaseIdentifierCallback(private val messenger: ApplicationDelegateBase, private val kind: Int) : EventMarker, DebugMenu.ClickListener, OnCompleteListener<Any> {
    // The same class serves as the completion listener; the kind selects which result it handles.
    @Suppress("UNCHECKED_CAST")
    override fun onClick(context: Context?) {
        when (this.kind) {
            // The cast to OnCompleteListener<String> is unchecked but holds at runtime because
            // generics are erased; onComplete casts task.result back itself.
            2 -> FirebaseMessaging.getInstance().token.addOnCompleteListener(
                FirebaseIdentifierCallback(this.messenger, 6) as OnCompleteListener<String>
            )
            // Any kind besides 2 and 3 falls to the else branch, which forces a token refresh and
            // expects an InstallationTokenResult.
            3 -> FirebaseInstallations.getInstance().id.addOnCompleteListener(
                FirebaseIdentifierCallback(this.messenger, 5) as OnCompleteListener<String>
            )
            else -> FirebaseInstallations.getInstance().getToken(true).addOnCompleteListener(
                FirebaseIdentifierCallback(this.messenger, 7) as OnCompleteListener<InstallationTokenResult>
            )
        }
    }

    override fun onComplete(task: Task<Any>) {
        when (this.kind) {
            5 -> {
                val service = ApplicationDelegateBase.instance
                // isSuccessful is checked before task.result is read, since reading the result of
                // a failed task throws.
                if (!task.isSuccessful) {
                    Handler(Looper.getMainLooper()).post(
                        InstallationIdErrorMessage(
                            service, "Failed to receive Firebase Installation ID", 0
                        )
                    )
                } else {
                    // Handler.post queues the message runnable on the main thread's looper rather
                    // than running it here.
                    Handler(Looper.getMainLooper()).post(
                        InstallationIdCopiedMessage(
                            service, "Firebase Installation ID copied to clipboard!", 0
                        )
                    )
                    (this.messenger.getSystemService(
                        "clipboard"
                    ) as ClipboardManager).primaryClip = ClipData.newPlainText(
                        "Installation ID", task.result as CharSequence?
                    )
                    // The raw value is printed to standard output only when AndroidPlatformInfo
                    // reports a debuggable build; the clipboard copy above happens either way.
                    if ((PlatformSpecific.getInstance() as AndroidPlatformInfo).isDebuggable()) {
                        println("Firebase installation id: ${task.result as String?}")
                    }
                }
            }

            // Kind 6 handles the messaging token String and mirrors kind 5: an error message on
            // failure, otherwise a message, a clipboard copy labelled GCM token and a debug print.
            6 -> {
                val service2 = ApplicationDelegateBase.instance
                if (!task.isSuccessful) {
                    Handler(Looper.getMainLooper()).post(
                        GcmTokenErrorMessage(
                            service2, "Failed to get GCM token", 0
                        )
                    )
                } else {
                    Handler(Looper.getMainLooper()).post(
                        GcmTokenCopiedMessage(
                            service2, "GCM token copied to clipboard!", 0
                        )
                    )
                    (this.messenger.getSystemService(
                        "clipboard"
                    ) as ClipboardManager).primaryClip = ClipData.newPlainText(
                        "GCM token", task.result as CharSequence?
                    )
                    if ((PlatformSpecific.getInstance() as AndroidPlatformInfo).isDebuggable()) {
                        println("Firebase GCM token: ${task.result as String?}")
                    }
                }
            }

            else -> if (task.isSuccessful && task.result != null) {
                // Any kind other than 5 and 6 is treated as an InstallationTokenResult. Only this
                // branch also requires a non-null result, and && reads the result only after
                // success, so the !! below cannot meet null.
                Handler(Looper.getMainLooper()).post(
                    InstallationTokenCopiedMessage(
                        ApplicationDelegateBase.instance,
                        "Firebase installation token copied to clipboard", 0
                    )
                )
                (this.messenger.getSystemService(
                    "clipboard"
                ) as ClipboardManager).primaryClip = ClipData.newPlainText(
                    "Installation ID", (task.result as InstallationTokenResult?)!!.token
                )
                if ((PlatformSpecific.getInstance() as AndroidPlatformInfo).isDebuggable()) {
                    println("Firebase installation token: ${(task.result as InstallationTokenResult?)!!.token}")
                }
            } else {
                // Reached on failure or on a null result, so only the error message is posted and
                // the clipboard is left unchanged.
                Handler(Looper.getMainLooper()).post(
                    InstallationTokenErrorMessage(
                        ApplicationDelegateBase.instance,
                        "Failed to get Firebase installation token", 0
                    )
                )
            }
        }
    }
}
