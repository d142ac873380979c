/*
 * Picks the view a binding attaches to. It is either the first child of the content frame, or a
 * view looked up by id.
 */
package com.zenrolio.foundation.android.userinteraction.feedback

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat

class ActivityViewResolver(private val id: Int, private val owner: Activity) : (Activity) -> View {
    override fun invoke(activity: Activity): View {
        // An id of -1 means no id was given. In that case the lookup runs on the owner passed at
        // construction, not on the activity passed in.
        return if (id == -1) {
            ActivityCompat.requireViewById<ViewGroup>(owner, android.R.id.content)
                .getChildAt(0)
        } else {
            ActivityCompat.requireViewById<View>(activity, id)
        }
    }
}
