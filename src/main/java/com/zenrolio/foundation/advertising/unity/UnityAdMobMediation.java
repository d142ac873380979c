/*
 * Hooks Unity Ads into the ad provider setup and passes user consent to the Unity SDK. configure
 * first calls ProviderRegistry.tryRegisterConfig for the Unity banner configuration. Only when
 * that returns false does it add the Unity intent filter to StartActivityGuard and defer a
 * ProviderRegistrar carrying the consent flag. The public wrappers updateConsent and
 * isAdUnitActivity hand off to the private lambda-named helpers below.
 */
package com.zenrolio.foundation.advertising.unity;

import android.content.ComponentName;
import android.content.Intent;

import com.zenrolio.foundation.advertising.admob.AdmobIntentFilter;
import com.zenrolio.foundation.advertising.applovin.ProviderRegistrar;
import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.StartActivityGuard;
import com.zenrolio.foundation.android.advertising.provider.ProviderRegistry;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MetaData;

import kotlinx.coroutines.g0;

public final class UnityAdMobMediation {
  public static final UnityAdMobMediation INSTANCE = new UnityAdMobMediation();

  private UnityAdMobMediation() {
  }

  public static void updateConsent(boolean hasUserConsent) {
    configure$lambda$1(hasUserConsent);
  }

  public static boolean isAdUnitActivity(Intent intent) {
    return configure$lambda$0(intent);
  }

  public static final void configure(boolean hasUserConsent) {
    boolean consent = hasUserConsent;
    if (!ProviderRegistry.tryRegisterConfig(UnityBannerAdUnitConfiguration.class, consent)) {
      StartActivityGuard.getInstance().intentFilters.add(AdmobIntentFilter.UNITY_FILTER);
      ProviderRegistry.deferAction(new ProviderRegistrar(consent, 3));
    }
  }

  private static final boolean configure$lambda$0(Intent intent) {
    ComponentName component = intent.getComponent();
    // Passes the fixed Unity ad unit activity class name and the intent's component class name to
    // g0.c, and returns its result. When the intent names no component, null is passed instead.
    return g0.c("com.unity3d.services.ads.adunit.AdUnitActivity", component != null ? component.getClassName() : null);
  }

  private static final void configure$lambda$1(boolean hasUserConsent) {
    boolean consent = hasUserConsent;
    // Consent is written only once Unity Ads has initialized; a call made before that changes
    // nothing.
    if (UnityAds.isInitialized()) {
      MetaData metaData = new MetaData(ApplicationDelegateBase.getInstance());
      metaData.set("privacy.consent", Boolean.valueOf(consent));
      metaData.commit();
    }
  }
}
