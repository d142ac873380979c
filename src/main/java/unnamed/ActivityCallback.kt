/*
 * One class serves four roles fixed by kind at construction. The result kinds expose contract for
 * their registration and get answers in onActivityResult, while kind 1 acts only in onStart as a
 * lifecycle observer. Every role calls back into the MainActivity it was built with, to show the
 * camera preview, refresh the gallery thumbnail or resume a save.
 */
package unnamed

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import zenvetec.mirror.view.activity.MainActivity

/**
 * Result and lifecycle callbacks of the main screen; kind picks the role. Kind 0 receives the
 * camera permission answer, 2 the return from the app's settings page, 3 the storage permission
 * answer. Kind 1 observes the screen's lifecycle.
 */
class ActivityCallback(
    private val activity: MainActivity,
    private val kind: Int
) : ActivityResultCallback<Any?>, DefaultLifecycleObserver {

    /**
     * The contract the result kinds are registered with: the app settings page for kind 2, a
     * runtime permission request for the others.
     */
    val contract: ActivityResultContract<*, *>
        get() = if (kind == 2) AppDetailsSettingsContract() else ActivityResultContracts.RequestPermission()

    override fun onActivityResult(result: Any?) {
        when (kind) {
            // result is the RequestPermission Boolean, so a denied or null answer leaves the
            // screen as it is.
            0 -> if (result == true) {
                showCamera()
            }
            // The settings page returns no answer, so the permission itself is checked again.
            2 -> if (Permissions.isGranted(Manifest.permission.CAMERA)) {
                showCamera()
            }
            // With storage granted, the save that asked for it runs now: the frozen frame's, or
            // else the 3D set's.
            3 -> if (result == true) {
                val states = activity.stateManager
                // A reference comparison: the save runs through BoundAction only when the current
                // state is the frozenState object itself.
                if (states.currentState == states.frozenState) {
                    BoundAction(4, states, states.frozenState).invoke()
                } else {
                    activity.checkCameraPermission()
                }
            }
        }
    }

    /**
     * Kind 1: on every start, the newest picture loads into the gallery button when storage access
     * is already granted. Nothing asks for it here; the prompt comes only from an action that
     * needs it.
     */
    override fun onStart(owner: LifecycleOwner) {
        // The kind check comes first, so an observer of any other kind returns without reading
        // permissions.
        if (kind == 1 && Permissions.isGranted(Permissions.storagePermission)) {
            activity.updateThumbnail()
        }
    }

    /**
     * The permission prompt goes away and the camera starts at once, without waiting for the next
     * onStart.
     */
    private fun showCamera() {
        activity.setCameraPermissionState(false)
        activity.attachPreview()
    }
}
