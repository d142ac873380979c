/*
 * Builds an activity's view binding lazily by reflection on the binding class. The JvmName makes
 * this a static method of ViewBindingDelegate for Java callers.
 */
@file:JvmName("ViewBindingDelegate")

package viewbinding

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding

/**
 * The activity's binding of bindingClass, made on first read by calling its static bind(View) on
 * the root of the layout set as content view (the first child of android.R.id.content). Read it
 * on the main thread after setContentView.
 */
fun <T : ViewBinding> Activity.viewBinding(bindingClass: Class<T>): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) {
        val root: View = ActivityCompat.requireViewById<ViewGroup>(this, android.R.id.content).getChildAt(0)
        // getMethod throws NoSuchMethodException on first read if the class has no public
        // bind(View).
        bindingClass.cast(bindingClass.getMethod("bind", View::class.java).invoke(null, root))!!
    }
