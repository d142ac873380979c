/*
 * Subclasses such as MirrorAdUnits inherit in-house ads turned on unless they override this.
 */
package zenvetec.mirror.ads;

import com.zenrolio.foundation.android.advertising.integration.AdMediationIds;

public abstract class BaseAdIntegration extends AdMediationIds {
    @Override
    public boolean inHouseAdsEnabled() {
        return true;
    }
}
