/*
 * Kotlin property delegate that keeps one fragment field in the fragment's arguments Bundle rather
 * than in a plain field.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property kept in the fragment's arguments, so it survives recreation. It is stored
 * under key, or under the property's name when key is null. The value must be of a type a Bundle
 * holds (a Parcelable, a Boolean, ...); reading it before it was set throws.
 */
class FragmentArgument<T>(private val key: String?) : ReadWriteProperty<Fragment, T> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // When the arguments exist but lack the key, get returns null, which is then cast to T
        // without a check.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        return thisRef.requireArguments().get(key ?: property.name) as T
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // A fragment without arguments first gets a new Bundle. putAll only adds or replaces this
        // one key, so other arguments are kept. Fragment.setArguments throws once the fragment is
        // added and its state saved, so set values before that.
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        arguments.putAll(bundleOf((key ?: property.name) to value))
    }
}
