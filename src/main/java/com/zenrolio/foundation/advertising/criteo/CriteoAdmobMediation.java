/*
 * Holds the single entry point that registers the Criteo banner configuration type with the
 * mediation registry.
 */
package com.zenrolio.foundation.advertising.criteo;

import registry.MediationRegistry;

public final class CriteoAdmobMediation {
    public static final CriteoAdmobMediation INSTANCE = new CriteoAdmobMediation();

    private CriteoAdmobMediation() {
    }

    /**
     * The caller's flag decides whether the type is registered as enabled.
     */
    public static final void configure(boolean enabled) {
        MediationRegistry.register(CriteoBannerAdUnitConfiguration.class, enabled);
    }
}
