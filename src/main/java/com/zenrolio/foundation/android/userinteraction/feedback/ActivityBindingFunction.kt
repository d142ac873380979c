/*
 * Wraps a ViewBindingFactory as an (Activity) -> T function, so that ViewBindingProperty can bind
 * an activity's views when they are first accessed.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import android.app.Activity
import androidx.viewbinding.ViewBinding
import viewbinding.ViewBindingFactory

class ActivityBindingFunction<T : ViewBinding>(private val factory: ViewBindingFactory<T>) : (Activity) -> T {
    override fun invoke(activity: Activity): T {
        return factory.bind(activity)
    }
}
