/*
 * Callable that turns on whichever view it is passed.
 */
package zenvetec.mirror.view.activity

import android.view.View

object EnableViewAction : (View) -> Unit {
    override fun invoke(it: View) {
        it.isEnabled = true
    }
}
