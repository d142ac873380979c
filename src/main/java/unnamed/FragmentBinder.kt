/*
 * Reflective view-binding factory for fragments; the static bind method is looked up once per
 * instance and reused for every bind.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException

/**
 * Creates a view binding of bindingClass for a fragment's view, through the binding class's
 * static bind(View).
 */
class FragmentBinder<T : ViewBinding>(private val bindingClass: Class<T>) {
    /**
     * LazyThreadSafetyMode.NONE does no locking, so use one binder from a single thread only.
     */
    private val bindMethod by lazy(LazyThreadSafetyMode.NONE) { bindingClass.getMethod("bind", View::class.java) }

    /**
     * Throws when the fragment has no view; a failure of bind(View), such as a missing required
     * view, is rethrown as it is.
     */
    fun bind(fragment: Fragment): T {
        val view = fragment.requireView()
        try {
            return bindingClass.cast(bindMethod.invoke(null, view))!!
        } catch (e: InvocationTargetException) {
            // Reflection wraps whatever bind(View) throws. Unwrapping it gives callers the
            // binding's own exception instead of InvocationTargetException.
            throw e.cause ?: e
        }
    }
}
