/*
 * Runs when its debug preference is clicked; what it does depends only on kind, fixed at
 * construction, and the preference itself is not read.
 */
package unnamed;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

/**
 * A debug menu action of AppOpenAdManager, chosen by kind. Kind 29, "Show AppOpen": shows an
 * app-open ad now, once test app-open ads are enabled.
 */
public final class AppOpenAdAction implements TypedSupplier {
    public final int kind;

    public AppOpenAdAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void handlePreferenceClick(FragmentActivity activity, Preference preference) {
        switch (kind) {
            case 29:
                // With test app-open ads off, the user gets a toast and no ad is shown.
                if (AppOpenAdManager.isTestAppOpenAdsEnabled()) {
                    AppOpenAdManager.showAdIfAvailable(activity);
                } else {
                    Toast.makeText(activity, "Please enable test AppOpen Ads first", Toast.LENGTH_SHORT).show();
                }
                return;
            default:
                // Any kind other than 29 throws at the click instead of doing nothing.
                throw new IllegalArgumentException("No debug action for kind " + kind);
        }
    }
}
