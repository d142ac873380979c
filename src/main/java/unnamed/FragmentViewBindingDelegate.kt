/*
 * Caches one binding per fragment view instance and rebuilds it when the view object changes.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Property delegate for a fragment's view binding. The binding is made by viewBinder on first
 * read and reused while the fragment keeps the same view; a new view (after the fragment's view
 * was recreated) gets a new binding. Reading it while the fragment has no view throws.
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    private val viewBinder: (Fragment) -> T,
) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null
    private var boundView: View? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // requireView runs before the cache check, so a read between onDestroyView and the next
        // onCreateView throws even when a binding is cached.
        val view = thisRef.requireView()
        val cached = binding
        // Identity, not equality: a recreated view is a new object, so === fails and the first
        // read after a new onCreateView binds again.
        if (cached != null && boundView === view) {
            return cached
        }
        return viewBinder(thisRef).also {
            binding = it
            boundView = view
        }
    }
}
