package unnamed

import android.content.Context

/**
 * The app's image loader, shared process-wide through ShareHelper.getSharedComponent. It holds
 * the application context, so it never keeps an activity alive.
 */
class ContextOwner(context: Context) {
    @JvmField
    val context: Context = context.applicationContext ?: context
}
