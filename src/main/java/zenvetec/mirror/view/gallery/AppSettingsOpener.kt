/*
 * Opens the system app-details settings screen for this app's own package, as a no-argument
 * callback.
 */
package zenvetec.mirror.view.gallery

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.zenrolio.foundation.android.StartActivityGuard

class AppSettingsOpener(private val activity: GalleryActivity) : () -> Unit {
    override fun invoke() {
        val intent = Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", activity.packageName, null)
        }
        // The intent goes to the guard first, then launches through the activity's settings
        // launcher, where its result returns.
        StartActivityGuard.getInstance().allowStartActivity(intent)
        activity.settingsLauncher.launch(intent)
    }
}
