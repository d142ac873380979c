/*
 * Calls onChange when the device's image media changed while the screen was stopped. When the
 * screen stops, it starts watching the app-wide lifecycle. When the whole app then stops, it
 * registers a content observer on external images, and that observer only sets a flag. On the next
 * resume, a set flag triggers onChange once, and everything is unregistered again, as it also is
 * on destroy.
 */
package zenvetec.mirror.view.gallery

import android.content.Context
import android.database.ContentObserver
import android.provider.MediaStore
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.zenrolio.androidx.lifecycle.addObserver

class ImagesContentChangeNotifier(
    private val context: Context,
    private val onChange: () -> Unit,
    lifecycle: Lifecycle,
) {
    private val applicationLifecycle by lazy(ApplicationLifecycleProvider)

    /**
     * The observer's callback sets this, and the resume handler reads it. Clearing it before
     * onChange means a burst of media changes yields a single call.
     */
    private var pendingChange = false

    private val contentObserver = object : ContentObserver(null) {
        override fun onChange(selfChange: Boolean) {
            pendingChange = true
        }
    }

    private val lifecycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onStop(owner: LifecycleOwner) {
            context.contentResolver.registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                true,
                contentObserver
            )
        }
    }

    init {
        lifecycle.addObserver(
            onResume = {
                if (pendingChange) {
                    pendingChange = false
                    onChange()
                }
                unregister()
            },
            onStop = {
                applicationLifecycle.observe(lifecycleObserver)
            },
            onDestroy = {
                unregister()
            },
        )
    }

    private fun unregister() {
        context.contentResolver.unregisterContentObserver(contentObserver)
        applicationLifecycle.removeObserver(lifecycleObserver)
    }
}
