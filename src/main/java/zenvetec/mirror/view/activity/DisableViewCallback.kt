/*
 * Callable that turns off whichever view it is passed.
 */
package zenvetec.mirror.view.activity

import android.view.View

object DisableViewCallback : (View) -> Unit {
    override fun invoke(view: View) {
        view.isEnabled = false
    }
}
