/*
 * Declares how ad units are added, an ad is prepared and shown, ads are paused, resumed, hidden or
 * destroyed, and two h event sources exposed.
 */
package com.zenrolio.foundation.advertising.mediation;

import com.zenrolio.foundation.advertising.provider.IAdUnitLogic;

import j0.h;
import j0.i;

public interface IAdUnitMediator {
   void add(IAdUnitLogic adUnitLogic);

   void destroyAds();

   h<IAdUnitLogic> getAdDisplayed();

   h<i> getAdReady();

   void hideAds(boolean hide);

   void pauseAds();

   void prepareNextAd();

   void resumeAds();

   void showPreparedAd();
}
