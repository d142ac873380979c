/*
 * Zero-argument callable that hands its message to MainActivity's permissionLauncher, with null as
 * the second argument.
 */
package zenvetec.mirror

import zenvetec.mirror.view.activity.MainActivity

class ShowErrorAction(
    private val activity: MainActivity,
    private val message: String
) : () -> Unit {
    override fun invoke() {
        activity.permissionLauncher.launch(message, null)
    }
}
