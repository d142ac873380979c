/*
 * Looks up the application's purchase configuration. For a non-empty placement it returns a copy
 * that differs only in placement; for an empty placement it returns the provider's own config
 * object.
 */
package unnamed;

import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseConfigProvider;
import com.zenrolio.foundation.android.userinteraction.purchase.PurchaseFlowConfig;

/**
 * Purchase configuration attached to the feedback and rating configs, so that their screens can
 * offer the purchase flow.
 */
public final class ExtraParams {

    private ExtraParams() {
    }

    /**
     * The purchase flow configuration that the application supplies as a PurchaseConfigProvider,
     * with the given placement when it is not empty. Null when the application supplies none; the
     * screens then offer no purchase.
     */
    public static PurchaseFlowConfig from(String placement) {
        BaseApplication application = BaseApplication.getInstance();
        if (!(application instanceof PurchaseConfigProvider)) {
            return null;
        }
        PurchaseFlowConfig config = ((PurchaseConfigProvider) application).getConfig();
        // placement must not be null, because isEmpty is called on it.
        if (placement.isEmpty()) {
            return config;
        }
        // Every other field is copied in the constructor's order, so a field added to
        // PurchaseFlowConfig has to be passed here too.
        return new PurchaseFlowConfig(config.factoryClass, config.product, config.appName, config.featureTitle,
                config.featureSummary, config.supportSummary, placement, config.theme, config.allowRestorePurchase);
    }
}
