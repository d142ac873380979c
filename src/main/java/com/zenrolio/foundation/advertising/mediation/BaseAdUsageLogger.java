/*
 * Turns banner ad lifecycle callbacks into named usage events. Each public log method picks an
 * event name and sends it through one of two private helpers to the logger returned by
 * getUsageLogger. The unit's settings name goes in as Provider, with an optional Status. Mediated
 * provider status updates are logged the same way under a "name (label)" provider string. A
 * RECEIVED update also remembers that string, so the next matching logAdDisplayed reports the
 * mediated ad as well as the unit.
 */
package com.zenrolio.foundation.advertising.mediation;

import com.zenrolio.foundation.advertising.provider.IAdUnitLogic;

import d0.f.b.b.c;
import d0.f.b.b.m;
import d0.f.b.b.o;

public abstract class BaseAdUsageLogger implements IAdUsageLogger {
   private static final String AdDisplayed = "BannerAdsDisplayed";
   private static final String AdExpanded = "BannerAdsExpanded";
   private static final String AdFailed = "BannerAdsFailed";
   private static final String AdLoaded = "BannerAdsLoaded";
   private static final String AdRequested = "BannerAdsRequested";
   private static final String AdSoftTimeout = "BannerAdsSoftTimeout";
   /**
    * Set only by a RECEIVED status update and cleared once logAdDisplayed uses it, so it holds at
    * most one pending mediated ad name.
    */
   private String lastLoadedMediatedAdName;

   private void logBannerProviderEvent(String eventName, String provider) {
      // The event is a c built from the name and a single Provider entry, handed to the usage
      // logger's b. The three-argument form below puts a Status entry ahead of Provider.
      this.getUsageLogger().b(new c(eventName, new o[]{new o("Provider", provider)}));
   }

   private void logBannerProviderEvent(String eventName, String provider, String status) {
      this.getUsageLogger().b(new c(eventName, new o[]{new o("Status", status), new o("Provider", provider)}));
   }

   public m getUsageLogger() {
      return ((d0.f.b.o.c)d0.f.b.o.c.c()).d();
   }

   public void logAdDisplayed(IAdUnitLogic adunitlogic) {
      String settingsName = adunitlogic.getSettingsName();
      // When the last loaded mediated ad came through this unit, log the unit and then the mediated ad itself
      if(adunitlogic.getMediatedAdType() != null && this.lastLoadedMediatedAdName != null && this.lastLoadedMediatedAdName.startsWith(settingsName)) {
         this.logBannerProviderEvent("BannerAdsDisplayed", settingsName);
         // Example: settings name "Banner" and remembered "Banner (Net)" log BannerAdsDisplayed
         // first for "Banner", then for "Banner (Net)".
         settingsName = this.lastLoadedMediatedAdName;
         // Clearing it means a later display with no new RECEIVED update logs only the unit.
         this.lastLoadedMediatedAdName = null;
      }
      this.logBannerProviderEvent("BannerAdsDisplayed", settingsName);
   }

   public void logAdExpanded(IAdUnitLogic adunitlogic) {
      this.logBannerProviderEvent("BannerAdsExpanded", adunitlogic.getSettingsName());
   }

   public void logAdFailed(IAdUnitLogic adunitlogic, String status) {
      this.logBannerProviderEvent("BannerAdsFailed", adunitlogic.getSettingsName(), status);
   }

   public void logAdLoaded(IAdUnitLogic adunitlogic, String status) {
      this.logBannerProviderEvent("BannerAdsLoaded", adunitlogic.getSettingsName(), status);
   }

   public void logAdMissedCycle() {
   }

   public void logAdRequested(IAdUnitLogic adunitlogic) {
      this.logBannerProviderEvent("BannerAdsRequested", adunitlogic.getSettingsName());
   }

   public void logAdSoftTimeout(IAdUnitLogic adunitlogic) {
      this.logBannerProviderEvent("BannerAdsSoftTimeout", adunitlogic.getSettingsName());
   }

   public void logEndInitializeAds() {
   }

   public void logInternalError(String message, Throwable throwable) {
      this.getUsageLogger().d(message, throwable);
   }

   public void logStartInitializeAds() {
   }

   public void logUpdateMediatedProviderStatus(String providerName, String label, AdStatus adstatus) {
      String provider = providerName + " (" + label + ")";
      String formattedMessage = adstatus.getFormattedMessage();
      switch(adstatus.getType()) {
      default:
         return;
      case SHOWING:
         return;
      case FAILED:
         this.logBannerProviderEvent("BannerAdsFailed", provider, formattedMessage);
         return;
      case REQUESTING:
         this.logBannerProviderEvent("BannerAdsRequested", provider, formattedMessage);
         return;
      case RECEIVED:
         this.logBannerProviderEvent("BannerAdsLoaded", provider, formattedMessage);
         this.lastLoadedMediatedAdName = provider;
         return;
      }
   }
}
