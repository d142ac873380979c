/*
 * Binds a fragment's current view through the binding class's bind method, found by reflection
 * once per instance.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Creates a binding of bindingClass for a fragment's view by calling the class's static
 * bind(View).
 */
class FragmentViewBinder<T : ViewBinding>(private val bindingClass: Class<T>) {
    /**
     * The lookup runs on first bind. LazyThreadSafetyMode.NONE does no locking, so use an instance
     * from a single thread.
     */
    private val bindMethod by lazy(LazyThreadSafetyMode.NONE) { bindingClass.getMethod("bind", View::class.java) }

    /**
     * Only valid between onCreateView and onDestroyView; requireView throws outside.
     */
    fun bind(fragment: Fragment): T = bindingClass.cast(bindMethod.invoke(null, fragment.requireView()))!!
}
