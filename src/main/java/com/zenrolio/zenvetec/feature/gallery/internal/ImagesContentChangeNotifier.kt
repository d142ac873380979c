package com.zenrolio.zenvetec.feature.gallery.internal

import android.content.Context
import android.provider.MediaStore
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import changes.OnChangeCallback
import contentwatch.ImagesContentObserver
import contentwatch.NotifierLifecycleAction
import initializers.ImagesInitializer
import lazyvalues.LazyValue
import lazyvalues.LazyValues
import lifecycleext.observe

internal class ImagesContentChangeNotifier(val context: Context, val onChange: OnChangeCallback, lifecycle: Lifecycle) {
    val lazyImages: LazyValue = LazyValues.of(ImagesInitializer(2))
    var started = false

    init {
        lifecycle.observe(
            onCreate = NotifierLifecycleAction(this, 0),
            onResume = NotifierLifecycleAction(this, 1),
            onPause = NotifierLifecycleAction(this, 2),
        )
    }

    val applicationLifecycleObserver: DefaultLifecycleObserver =
        object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Passing true also reports changes to descendant URIs, such as individual image
                // rows.
                context.contentResolver.registerContentObserver(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    true,
                    contentObserver,
                )
            }
        }

    /**
     * Declared after the observer that registers it; that observer reads this field only when its
     * onCreate runs.
     */
    val contentObserver: ImagesContentObserver = ImagesContentObserver(this)
}
