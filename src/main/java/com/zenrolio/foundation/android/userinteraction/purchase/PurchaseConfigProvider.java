/*
 * Contract for a component that supplies a non-null purchase flow configuration.
 */
package com.zenrolio.foundation.android.userinteraction.purchase;

import org.jetbrains.annotations.NotNull;

public interface PurchaseConfigProvider {

    @NotNull
    PurchaseFlowConfig getConfig();
}
