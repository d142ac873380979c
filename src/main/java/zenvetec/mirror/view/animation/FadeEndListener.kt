/*
 * Sets visibility when a fade ends, VISIBLE or GONE, then detaches itself so later animations on
 * the view's shared animator don't rerun it.
 */
package zenvetec.mirror.view.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class FadeEndListener(private val view: View, private val visible: Boolean) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
        view.animate().setListener(null)
    }
}
