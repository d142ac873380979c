/*
 * Adapts an Activity to the shared ad controller, passing AdConfigurationProvider as the
 * configuration class so that the controller draws on this package's ad setup.
 */
package zenvetec.mirror.ads;

import android.app.Activity;

import com.zenrolio.foundation.android.advertising.integration.AdContainer;
import com.zenrolio.foundation.android.advertising.integration.AdController;
import com.zenrolio.foundation.android.advertising.provider.inhouse.InhouseAd;
import com.zenrolio.foundation.android.market.AppStoreProvider;

public class ActivityAdIntegration
        extends AdController {
    public ActivityAdIntegration(
            final Activity activity,
            AdContainer adContainer,
            AppStoreProvider appStoreProvider,
            InhouseAd inhouseAd) {
        // The container arrives second but is passed last to the superclass, so keep the positions
        // straight when changing either signature.
        super(
                activity,
                AdConfigurationProvider.class,
                appStoreProvider,
                inhouseAd, adContainer);
    }
}
