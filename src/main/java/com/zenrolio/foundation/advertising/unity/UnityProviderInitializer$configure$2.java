/*
 * Passes the consent result to Unity Ads as privacy metadata once provider initialization
 * finishes.
 */
package com.zenrolio.foundation.advertising.unity;

import com.zenrolio.foundation.android.FoundationApplication;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MetaData;

import mediation.AdProviderRegistry;

public final class UnityProviderInitializer$configure$2 implements AdProviderRegistry.InitializationListener {
    @Override // mediation.AdProviderRegistry.InitializationListener
    public void onInitializationFinished(boolean consent) {
        // If Unity Ads has not initialized yet, the consent value is dropped and no metadata is
        // written.
        if (UnityAds.isInitialized()) {
            MetaData metaData = new MetaData(FoundationApplication.getInstance());
            metaData.set("privacy.consent", consent);
            metaData.commit();
        }
    }
}
