/*
 * Turns market callbacks into analytics events and a subclass hook. A completed purchase and an
 * already-owned product both call onTransactionFinished first, then send a "Complete" or "Restore"
 * event. Errors are matched by enum position, and only positions 0 and 4 send an event. The static
 * failure flag is shared by every observer instance.
 */
package zenvetec.mirror.iap;

import com.zenrolio.foundation.applicationmanagement.market.MarketListener;
import com.zenrolio.foundation.applicationmanagement.market.ProductDetails;
import com.zenrolio.foundation.applicationmanagement.market.ProductIdentifier;
import com.zenrolio.foundation.applicationmanagement.market.PurchaseError;

import java.util.List;

import zenvetec.mirror.utils.AnalyticsHelper;

public abstract class PurchaseObserver extends Object implements MarketListener {
    /**
     * Static, so once any observer sets it, later observers skip the PurchaseFailure event;
     * nothing shown ever resets it.
     */
    public static boolean failureReported = false;

    public abstract void onTransactionFinished();

    @Override
    public void onProductsLoaded(List<ProductDetails> productDetails) {
    }

    @Override
    public final void onError(PurchaseError error) {
        // Matching on ordinal ties each case to the constant's position in PurchaseError, so
        // reordering the enum changes which event fires; all other ordinals send nothing.
        switch (error.ordinal()) {
            case 0:
                AnalyticsHelper.sendEvent(AnalyticsHelper.purchaseLabelEvent("Fail", "ServiceNotConnected"));
                break;
            case 4:
                // The purchase failure is reported only once
                if (!failureReported) {
                    failureReported = true;
                    AnalyticsHelper.sendEvent(AnalyticsHelper.purchaseLabelEvent("Fail", "PurchaseFailure"));
                }
                break;
        }
    }

    @Override
    public final void onPurchased(ProductIdentifier productIdentifier) {
        // The subclass hook runs before the analytics event is sent.
        onTransactionFinished();
        AnalyticsHelper.sendEvent(AnalyticsHelper.purchaseEvent("Complete"));
    }

    @Override
    public void onPurchaseFailed(ProductIdentifier productIdentifier) {
    }

    @Override
    public final void onAlreadyPurchased(ProductIdentifier productIdentifier) {
        onTransactionFinished();
        AnalyticsHelper.sendEvent(AnalyticsHelper.purchaseEvent("Restore"));
    }
}
