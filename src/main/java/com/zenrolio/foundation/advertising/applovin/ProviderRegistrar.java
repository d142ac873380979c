/*
 * Defers one mediation registration call to a Runnable: the constructor records which provider to
 * register and whether it is enabled, and run later forwards that flag to the matching
 * registerMediation call. Indices 0 to 3 pick the AppLovin, Fyber, IronSource and Unity mediation
 * classes, and any other index registers all available providers through AdMediatorSetup instead.
 */
package com.zenrolio.foundation.advertising.applovin;

import com.zenrolio.foundation.advertising.fyber.FyberAdMobMediation;
import com.zenrolio.foundation.advertising.ironsource.IronSourceAdMobMediation;
import com.zenrolio.foundation.advertising.unity.UnityAdMobMediation;

import zenvetec.mirror.MirrorApplication;
import zenvetec.mirror.ads.AdMediatorSetup;
import zenvetec.mirror.utils.SupportInfo;

/**
 * Runs the provider registration selected by {@code providerIndex}, passing on the enabled flag.
 */
public final class ProviderRegistrar implements Runnable {
  public final int providerIndex;
  public final boolean enabled;

  public ProviderRegistrar(boolean enabled, int providerIndex) {
    this.providerIndex = providerIndex;
    // Every branch stores the flag unchanged, so the index has no effect on enabled.
    switch (providerIndex) {
      case 0:
        this.enabled = enabled;
        break;
      case 1:
        this.enabled = enabled;
        break;
      case 2:
        this.enabled = enabled;
        break;
      case 3:
        this.enabled = enabled;
        break;
      default:
        this.enabled = enabled;
    }
  }

  @Override
  public final void run() {
    switch (providerIndex) {
      case 0:
        AppLovinAdMobMediation.registerMediation(this.enabled);
        return;
      case 1:
        FyberAdMobMediation.registerMediation(this.enabled);
        return;
      case 2:
        IronSourceAdMobMediation.registerMediation(this.enabled);
        return;
      case 3:
        UnityAdMobMediation.registerMediation(this.enabled);
        return;
      // Reached by any index outside 0 to 3, negatives included.
      default:
        boolean enabled = this.enabled;
        SupportInfo appUtils = MirrorApplication.appUtils;
        AdMediatorSetup.registerAvailableProviders(enabled);
    }
  }
}
