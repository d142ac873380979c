/*
 * Lazy initializers and one action for MainActivity, each chosen by kind and evaluated only when
 * invoked, not when constructed. The object-building kinds return a new object on each call, so
 * the caller's lazy holder is what keeps each one single. An unknown kind throws.
 */
package unnamed

import android.Manifest
import android.view.View
import android.view.ViewStub
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.zenrolio.foundation.android.components.RedistButton
import zenvetec.mirror.free.R
import zenvetec.mirror.view.activity.MainActivity

/**
 * Initializers of MainActivity's lazy parts and the action of its permission button; kind picks
 * which. The views are only looked up once the content is set.
 */
class MainActivityFunction(
    private val activity: MainActivity,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // The launch count and the crash flag of the app's sessions.
        0 -> BaseApplication.getInstance().mainScope
        // The permission button asks again while Android still shows its dialog; after "don't ask
        // again" only the app's settings page can grant it, as the button's text says.
        1 -> if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
            // Both branches only start a request; the outcome arrives later in that launcher's
            // callback.
            activity.permissionLauncher.launch(Manifest.permission.CAMERA)
        } else {
            activity.settingsLauncher.launch(null)
        }
        // The camera permission prompt, inflated from its stub the first time; CameraActivity may
        // have inflated it already.
        2 -> activity.findViewById<View>(R.id.permission_view)
            ?: ActivityCompat.requireViewById<ViewStub>(activity, R.id.view_stub_permission_view_controller).inflate()
        // requireViewById throws if the container has no grant button, instead of returning null.
        3 -> ViewCompat.requireViewById<RedistButton>(activity.permissionContainer as View, R.id.grant_permission_button)
        // Each call makes a new controller, so its light always starts off.
        4 -> LightController(activity)
        // The storage prompt; its grant button asks through the storage launcher, or opens the
        // app's settings once the permission is permanently denied.
        5 -> ShareHelper.createStoragePermissionDialog(activity, activity.storageLauncher)
        // Shows and hides the system bars the screen draws behind.
        6 -> WindowInsetsControllerCompat(activity.window, activity.window.decorView)
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}
