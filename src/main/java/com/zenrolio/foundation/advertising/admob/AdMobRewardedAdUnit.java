/*
 * Wraps the Google Mobile Ads rewarded ad in the ContentAdUnit lifecycle. internalLoadAd requests
 * an ad and, on success, stores it in rewardedAd and reports it loaded. internalShowAd then
 * attaches full-screen callbacks and shows it, turning display, dismissal, show failure and reward
 * events into the base class's notify calls. The stored ad is the only state: isAdLoaded checks it
 * and destroyAd clears it, so a show must follow a successful load.
 */
package com.zenrolio.foundation.advertising.admob;

import android.app.Activity;

import com.zenrolio.foundation.advertising.provider.content.AdError;
import com.zenrolio.foundation.advertising.provider.content.ContentAdUnit;
import com.zenrolio.foundation.android.debug.DebugMenu;
import com.zenrolio.foundation.general.diagnostics.LoggerFactory;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class AdMobRewardedAdUnit extends ContentAdUnit {
   private final String adUnitId;
   private final Activity activity;
   private RewardedAd rewardedAd;

   public AdMobRewardedAdUnit(Activity activity, String adUnitId) {
      super(LoggerFactory.create("AdMobRewardedVideoAdUnit"));
      this.activity = activity;
      // When the boolean debug-menu setting is on, the caller's ID is replaced by a fixed ID.
      this.adUnitId = ((Boolean) DebugMenu.testRewardedAds.getValue(DebugMenu.INSTANCE, DebugMenu.delegatedProperties[6])).booleanValue()?"ca-app-pub-3940256099942544/5224354917":adUnitId;
   }

   private void onRewardEarned(RewardItem rewardItem) {
      notifyUserEarnedReward();
   }

   @Override
   public void destroyAd() {
      rewardedAd = null;
   }

   @Override
   public String getName() {
      return "AdMobRewardedAdUnit";
   }

   @Override
   public void internalLoadAd() {
      AdRequest adRequest = new AdRequest.Builder().build();
      RewardedAd.load(activity, adUnitId, adRequest, new RewardedAdLoadCallback() {
         @Override
         public void onAdFailedToLoad(LoadAdError loadAdError) {
            super.onAdFailedToLoad(loadAdError);
            // Every load failure is reported as NO_FILL, whatever the cause in loadAdError.
            notifyFailed(AdError.NO_FILL);
         }

         @Override
         public void onAdLoaded(RewardedAd rewardedAd) {
            super.onAdLoaded(rewardedAd);
            // Saving the ad before notifyLoaded lets isAdLoaded return true once listeners are
            // told.
            AdMobRewardedAdUnit.this.rewardedAd = rewardedAd;
            notifyLoaded();
         }
      });
   }

   @Override
   public void internalShowAd() {
      // Assumes a loaded ad; with rewardedAd null (no load yet, or after destroyAd) this line
      // throws.
      rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
         @Override
         public void onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent();
            AdMobRewardedAdUnit.this.notifyDismissed();
         }

         @Override
         public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            notifyFailed(AdError.INTERNAL_ERROR);
         }

         @Override
         public void onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent();
            AdMobRewardedAdUnit.this.notifyDisplayed();
         }
      });
      // Showing does not clear rewardedAd, so isAdLoaded stays true until destroyAd.
      rewardedAd.show(activity, this::onRewardEarned);
   }

   @Override
   public boolean isAdLoaded() {
      return rewardedAd != null;
   }
}
