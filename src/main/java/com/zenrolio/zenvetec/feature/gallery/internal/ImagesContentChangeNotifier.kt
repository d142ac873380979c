/*
 * Watches the external images collection for content changes and hooks itself into the given
 * lifecycle through the observe call made in the constructor. The content observer is registered
 * with the content resolver only when applicationLifecycleObserver receives onCreate.
 */
package com.zenrolio.zenvetec.feature.gallery.internal

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import unnamed.ImagesContentObserver
import unnamed.NotifierLifecycleAction
import unnamed.observe

internal class ImagesContentChangeNotifier(val context: Context, val onChange: () -> Unit, lifecycle: Lifecycle) {
    /**
     * The main-thread handler the content observer reports on.
     */
    val lazyImages: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }
    var started = false

    /**
     * Set when the images changed while the owner was paused; the change is reported on resume.
     */
    var changedWhilePaused = false

    /**
     * This block runs before applicationLifecycleObserver and contentObserver, declared below, are
     * initialized, because Kotlin initializes properties and init blocks in declaration order.
     */
    init {
        lifecycle.observe(
            onCreate = NotifierLifecycleAction(this, 0),
            onResume = NotifierLifecycleAction(this, 1),
            onPause = NotifierLifecycleAction(this, 2),
            onDestroy = NotifierLifecycleAction(this, 3),
        )
    }

    val applicationLifecycleObserver: DefaultLifecycleObserver =
        object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Passing true also reports changes to URIs beneath the images collection, not
                // just the collection URI itself.
                context.contentResolver.registerContentObserver(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    true,
                    contentObserver,
                )
            }
        }

    val contentObserver: ImagesContentObserver = ImagesContentObserver(this)
}
