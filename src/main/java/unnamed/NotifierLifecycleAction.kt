/*
 * Each instance is one of the notifier's lifecycle callbacks and works directly on its fields.
 * started gates reporting, and changedWhilePaused remembers a change seen while reporting was off.
 * Kinds above 3, and negative kinds, act like destroy.
 */
package unnamed

import androidx.lifecycle.ProcessLifecycleOwner
import com.zenrolio.zenvetec.feature.gallery.internal.ImagesContentChangeNotifier

/**
 * The lifecycle steps of ImagesContentChangeNotifier, chosen by kind: 0 on create starts watching
 * the images, 1 on resume starts reporting (and reports a change missed while paused), 2 on pause
 * stops reporting, 3 on destroy stops watching.
 */
internal class NotifierLifecycleAction(
    private val notifier: ImagesContentChangeNotifier,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // Posted: on create arrives while the notifier is still being built, before its
                // observers exist.
                notifier.lazyImages.value.post {
                    notifier.applicationLifecycleObserver.onCreate(ProcessLifecycleOwner.get())
                }
            }

            1 -> {
                notifier.started = true
                if (notifier.changedWhilePaused) {
                    // The flag is cleared before onChange runs, so the missed change is reported
                    // once.
                    notifier.changedWhilePaused = false
                    notifier.onChange()
                }
            }

            2 -> notifier.started = false

            else -> notifier.context.contentResolver.unregisterContentObserver(notifier.contentObserver)
        }
    }
}
