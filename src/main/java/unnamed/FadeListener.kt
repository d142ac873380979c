/*
 * Ties a view's visibility to one end of an alpha fade: isShow picks which end acts, and the other
 * end leaves visibility as it is.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Listener of a view's alpha fade. A fade-in makes the view visible when it starts; a fade-out
 * hides it (INVISIBLE, so the layout keeps its place) once it has ended.
 */
class FadeListener(private val view: View, private val isShow: Boolean) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        if (isShow) {
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Animator.cancel also calls onAnimationEnd, so a cancelled fade-out still hides the view.
     */
    override fun onAnimationEnd(animation: Animator) {
        if (!isShow) {
            view.visibility = View.INVISIBLE
        }
    }
}
