/*
 * Callable that turns off whichever view it is passed.
 */
package zenvetec.mirror.view.activity

import android.view.View

object DisableViewAction : (View) -> Unit {
    override fun invoke(it: View) {
        it.isEnabled = false
    }
}
