/*
 * Owns one AdView, created in the constructor with its unit id and size, and builds AdRequests
 * from the user targeting information. A caller either calls loadAd() to use a request built here
 * or passes its own request, as AdMobAdUnit does. Pause, resume and destroy forward straight to
 * the view. getSearchModifier reports whether location and gender are known.
 */
package com.zenrolio.foundation.advertising.admob;

import android.content.Context;
import android.os.Bundle;

import com.zenrolio.foundation.advertising.configuration.AdMobBannerAdUnitConfiguration;
import com.zenrolio.foundation.advertising.location.Location;
import com.zenrolio.foundation.advertising.provider.Gender;
import com.zenrolio.foundation.advertising.provider.IUserTargetingInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import d0.f.b.c.j.d.c;
import d0.f.b.c.j.d.i;
import d0.f.b.c.j.d.k.a;
import d0.f.b.m.n;

public class AdMobAdWrapper {



  /**
   * Used as the key when asking the targeting information for a location, both when building a
   * request and in getSearchModifier.
   */
  public static final String PROVIDER_NAME = "AdMob";

  private final IUserTargetingInformation userTargetingInformation;

  private AdView adView;

  public AdMobAdWrapper(Context context, String adUnitId, n initialSize, IUserTargetingInformation userTargetingInformation) {
    this.userTargetingInformation = userTargetingInformation;
    adView = new AdView(context);
    adView.setAdUnitId(adUnitId);
    // The size is set once, here in the constructor; an AdView does not accept a second size.
    adView.setAdSize(new AdSize(n.b(initialSize.b), n.b(initialSize.a)));
    adView.setOnHierarchyChangeListener(new a.b(adView, null));
  }

  public static AdRequest.Builder createAdRequestBuilder(IUserTargetingInformation userInfo) {

    AdRequest.Builder requestBuilder = new AdRequest.Builder();

    Location location = userInfo.getLocationForProvider(PROVIDER_NAME);
    if (location != null) {
      // A location is added only when it yields a non-null android.location.Location.
      android.location.Location androidLocation = location.getNativeObject(android.location.Location.class);
      if (androidLocation != null) {
        requestBuilder.setLocation(androidLocation);
      }
    }

    Gender userGender = userInfo.getGender();
    // UNKNOWN sends no gender, MALE maps to GENDER_MALE, and every other value maps to
    // GENDER_FEMALE.
    if (userGender != Gender.UNKNOWN) {
      requestBuilder.setGender(userGender == Gender.MALE ? AdRequest.GENDER_MALE : AdRequest.GENDER_FEMALE);
    }

    // Request non-personalized ads when personalization is not allowed
    if (!i.b(AdMobBannerAdUnitConfiguration.class)) {
      // The "npa" value "1" is attached as AdMobAdapter extras only when i.b returns false for the
      // banner configuration.
      Bundle extras = new Bundle();
      extras.putString("npa", "1");
      requestBuilder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
    }

    return requestBuilder;
  }

  public void destroy() {
    adView.destroy();
  }

  public String getSearchModifier() {
    boolean hasLocation = userTargetingInformation.getLocationForProvider(PROVIDER_NAME) != null;
    boolean hasGender = userTargetingInformation.getGender() != Gender.UNKNOWN;
    // The result comes from c.b, built from two flags: whether a location exists for this provider
    // and whether the gender is known.
    return c.b(hasLocation, hasGender);
  }

  public AdView getView() {
    return adView;
  }

  public void loadAd() {
    loadAd(createAdRequestBuilder(userTargetingInformation).build());
  }

  public void loadAd(AdRequest adRequest) {
    adView.loadAd(adRequest);
  }

  public void pause() {
    adView.pause();
  }

  public void resume() {
    adView.resume();
  }
}
