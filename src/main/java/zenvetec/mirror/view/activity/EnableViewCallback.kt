/*
 * Callable that turns on whichever view it is passed.
 */
package zenvetec.mirror.view.activity

import android.view.View

object EnableViewCallback : (View) -> Unit {
    override fun invoke(view: View) {
        view.isEnabled = true
    }
}
