/*
 * Zero-argument callable that starts the ads-disabled purchase when the store client is ready, and
 * otherwise reports failure.
 */
package zenvetec.mirror

import android.widget.Toast
import com.zenrolio.foundation.android.market.PurchaseManager
import zenvetec.mirror.free.R
import zenvetec.mirror.utils.AnalyticsHelper

class PurchaseUpgradeAction(
    private val activity: BaseCameraActivity
) : () -> Unit {
    override fun invoke() {
        // Checking readiness first avoids starting a purchase without a store connection, and each
        // branch logs its own analytics event.
        if (PurchaseManager.getInstance().client.isReady()) {
            AnalyticsHelper.sendEvent(AnalyticsHelper.purchaseEvent("Initiate"))
            PurchaseManager.getInstance().purchase(activity, MirrorApplication.adsDisabledProduct)
        } else {
            AnalyticsHelper.sendEvent(AnalyticsHelper.purchaseEvent("Fail"))
            Toast.makeText(activity, R.string.localization_upgrade_error_cannot_connect_to_store, Toast.LENGTH_SHORT).show()
        }
    }
}
