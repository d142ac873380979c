/*
 * Adapts one AdMob banner view to the d_2 base class. The create method builds an AdMobAdWrapper
 * and a listener adapter on its view, and the constructor passes the view, the adapter and a
 * logger to the base class. An anonymous AdmobMediationHelper builds every ad request and reports
 * mediated provider status back through the listener adapter and the heartbeat. Pause and resume
 * go to the base class, the wrapper and the helper, in that order.
 */
package com.zenrolio.foundation.advertising.admob;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.zenrolio.foundation.advertising.IAdExecutionContext;
import com.zenrolio.foundation.advertising.configuration.AdMobBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.zenrolio.foundation.advertising.mediation.AdStatus;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import d0.f.b.c.j.c.f.b;
import d0.f.b.c.j.d.d_2;
import d0.f.b.c.j.d.k.c;
import d0.f.b.i.f.e;
import d0.f.b.i.f.g;
import d0.f.b.m.n;

public class AdMobAdUnit extends d_2 {

  private static final e log = g.a("AdMobAdUnit");
  /**
   * Filled on the first call to getMediatedAvailableSpaceDp and kept afterwards, because nothing
   * in this class resets it.
   */
  private n mediatedAvailableSpaceDp;
  private final AdMobAdWrapper adMobAdWrapper;

  private final AdmobAdListenerAdapter admobAdListenerAdapter;
  private final AdmobMediationHelper<c> admobMediationHelper;

  private AdMobAdUnit(IAdExecutionContext executionContext,
                      c bidCoordinator,
                      AdMobAdWrapper adMobAdWrapper,
                      AdmobAdListenerAdapter admobAdListenerAdapter,
                      n initialSize,
                      IUserTargetingInformation userTargetingInformation) {
    super(adMobAdWrapper.getView(), admobAdListenerAdapter, log);
    this.adMobAdWrapper = adMobAdWrapper;
    this.admobAdListenerAdapter = admobAdListenerAdapter;
    // The anonymous subclass links the helper's space query and status callback back to this unit.
    this.admobMediationHelper =
      new AdmobMediationHelper<c>(userTargetingInformation, executionContext, bidCoordinator) {
        public n getMediatedAvailableSpaceDp() {
          return AdMobAdUnit.this.getMediatedAvailableSpaceDp();
        }

        public void setCurrentStatus(Class<? extends AdUnitConfiguration> mediatedAdType, String mediatedAdProviderName, AdStatus mediatedAdStatus) {
          AdMobAdUnit.this.admobAdListenerAdapter.setMediatedProviderStatus(mediatedAdType, mediatedAdProviderName, mediatedAdStatus);
          // Each status change is also recorded with updateHeartbeat.
          AdMobAdUnit.this.updateHeartbeat();
        }
      };
  }

  public static AdMobAdUnit create(Context context,
                                   IAdExecutionContext executionContext,
                                   c bidCoordinator,
                                   String adUnitId,
                                   AdSize adMobAdSize,
                                   n initialSize,
                                   IUserTargetingInformation userTargetingInformation) {

    // initialSize goes to the wrapper, which sizes the view from it.
    AdMobAdWrapper adMobAdWrapper =
      new AdMobAdWrapper(
        context,
        adUnitId,
        initialSize,
        userTargetingInformation);

    AdmobAdListenerAdapter adListenerAdapter =
      new AdmobAdListenerAdapter(adMobAdWrapper.getView());

    return new AdMobAdUnit(executionContext, bidCoordinator, adMobAdWrapper, adListenerAdapter, initialSize, userTargetingInformation);
  }

  public void abortAdRequest() {
  }

  public void destroyAdView() {

    // The view's context must be an Activity; any other context makes this cast throw
    // ClassCastException.
    Activity activity = (Activity) adMobAdWrapper.getView().getContext();

    d0.f.b.c.j.c.f.a activityLifecycleHelper
        = d0.f.b.c.j.c.f.a.d.get(activity);

    if (activityLifecycleHelper != null) {
      // Each listener registered for this activity gets e() called once; then the list is cleared
      // and the activity's entry is removed before the view is destroyed.
      for (b listener : activityLifecycleHelper.a) {
        listener.e();
      }

      activityLifecycleHelper.a.clear();
      d0.f.b.c.j.c.f.a.d.remove(activity);
    }

    adMobAdWrapper.destroy();
  }

  public Class<? extends AdUnitConfiguration> getConfigurationClassType() {
    return AdMobBannerAdUnitConfiguration.class;
  }

  public Class<? extends AdUnitConfiguration> getMediatedAdType() {
    return super.findMediatedAdType();
  }

  public String getSearchModifier() {
    return adMobAdWrapper.getSearchModifier();
  }

  public void internalRequestAd() {
    // Every request is rebuilt by the mediation helper, not by the wrapper's own loadAd().
    adMobAdWrapper.loadAd(admobMediationHelper.getAdRequest());
  }

  public void pause() {
    super.pause();
    adMobAdWrapper.pause();
    admobMediationHelper.pause();
  }

  public void resume() {
    super.resume();
    adMobAdWrapper.resume();
    admobMediationHelper.resume();
  }

  public boolean shouldFailNonPersonalizedAds() {
    return false;
  }

  private n getMediatedAvailableSpaceDp() {
    if (this.mediatedAvailableSpaceDp == null) {
      AdView view =
          adMobAdWrapper.getView();
      AdSize adSize = view.getAdSize();
      // A smart banner that has a parent uses the parent's measured width and height. Anything
      // else uses the ad size, so a fixed banner such as BANNER yields 320 by 50. Because the
      // result is cached, the parent's measurement at the first call is the one that is kept.
      if (AdMobAdMediator.isSmartBannerSize(adSize) && (view.getParent() != null)) {
        View parentView = (View) view.getParent();
        this.mediatedAvailableSpaceDp =
            d0.f.b.c.j.d.c.f(parentView, parentView.getMeasuredWidth(), parentView.getMeasuredHeight());
      } else {
        this.mediatedAvailableSpaceDp =
            new n(adSize.getWidth(), adSize.getHeight());
      }
    }
    return this.mediatedAvailableSpaceDp;
  }
}
