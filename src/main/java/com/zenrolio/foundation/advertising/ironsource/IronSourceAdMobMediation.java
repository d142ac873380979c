/*
 * Wires IronSource into AdMob mediation. configure records whether asynchronous initialization is
 * allowed, adds the IronSource filter to the start-activity guard and defers a ProviderRegistrar.
 * Other code reads the recorded flag back through getAllowAsyncInitialization. applyConsent sets
 * consent on the SDK once it is initialized. It also registers an activity lifecycle callback that
 * forwards pause and resume to IronSource for selected activities.
 */
package com.zenrolio.foundation.advertising.ironsource;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.zenrolio.androidx.listeners.adapters.ActivityLifecycleCallbacksAdapter;
import com.zenrolio.foundation.advertising.admob.AdmobIntentFilter;
import com.zenrolio.foundation.advertising.applovin.ProviderRegistrar;
import com.zenrolio.foundation.android.ApplicationDelegateBase;
import com.zenrolio.foundation.android.BaseActivity;
import com.zenrolio.foundation.android.StartActivityGuard;
import com.zenrolio.foundation.android.advertising.provider.ProviderRegistry;
import com.google.ads.mediation.ironsource.IronSourceManager;
import com.ironsource.mediationsdk.IronSource;

import kotlin.text.q;
import kotlin.text.t;

import kotlinx.coroutines.g0;

public final class IronSourceAdMobMediation {
   private static final String ZENROLIO_PACKAGE = "com.zenrolio.foundation";
   /**
    * Stays false until a configure call passes the tryRegisterConfig check.
    */
   private static boolean allowAsyncInitialization;
   public static final IronSourceAdMobMediation INSTANCE = new IronSourceAdMobMediation();

   private IronSourceAdMobMediation() {
   }

   /**
    * When tryRegisterConfig returns true, nothing is stored, filtered or deferred. Unlike the
    * InMobi setup, no package list is registered here.
    */
   public static final void configure(boolean enableAds, boolean allowAsyncInit) {
      if (!ProviderRegistry.tryRegisterConfig(IronSourceBannerAdUnitConfiguration.class, enableAds)) {
         allowAsyncInitialization = allowAsyncInit;
         StartActivityGuard startActivityGuard = StartActivityGuard.getInstance();
         AdmobIntentFilter filter = AdmobIntentFilter.IRONSOURCE_FILTER;
         startActivityGuard.filters.add(filter);
         ProviderRegistry.deferAction(new ProviderRegistrar(enableAds, 2));
      }
   }

   public static boolean isIronSourceActivity(Intent intent) {
      return matchesIronSourceActivity(intent);
   }

   public static void applyConsent(boolean allowTrack) {
      applyConsentStatus(allowTrack);
   }

   private static boolean matchesIronSourceActivity(Intent intent) {
      ComponentName component = intent.getComponent();
      String className;
      if (component != null) {
         className = component.getClassName();
      } else {
         className = null;
      }

      // Starts as true and stays true when the InterstitialActivity check holds. Otherwise it
      // takes the result of the ControllerActivity check.
      boolean matches = true;
      if (!g0.c(className, "com.ironsource.sdk.controller.InterstitialActivity")) {
         if (g0.c(className, "com.ironsource.sdk.controller.ControllerActivity")) {
            matches = true;
         } else {
            matches = false;
         }
      }

      return matches;
   }

   /**
    * Consent reaches the SDK only if it is already initialized. The lifecycle registration below
    * runs on every call regardless, and each call adds a new adapter instance.
    */
   private static final void applyConsentStatus(boolean allowTrack) {
      IronSourceManager manager = IronSourceManager.getInstance();
      if (manager.isInitialized()) {
         IronSource.setConsent(allowTrack);
      }

      ApplicationDelegateBase.getInstance().registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksAdapter() {
         // Computed once, when the adapter is constructed, from the application delegate's class
         // name.
         private final String appClassName;

         @Override
         public void onActivityPaused(Activity activity) {
            g0.h(activity, "activity");
            // Pause is forwarded only for activities that pass one of three tests: either q.f
            // check, against the app prefix or the foundation package string, or being a
            // BaseActivity. The manager must also report that it is initialized.
            if (q.f(activity.getClass().getName(), this.getAppClassName(), false, 2) || q.f(activity.getClass().getName(), "com.zenrolio.foundation", false, 2) || activity instanceof BaseActivity) {
               IronSourceManager ironSourceManager = IronSourceManager.getInstance();
               if (ironSourceManager.isInitialized()) {
                  IronSource.onPause(activity);
               }
            }

         }

         @Override
         public void onActivityResumed(Activity activity) {
            g0.h(activity, "activity");
            // Uses the same filter as onActivityPaused, so resume and pause go to IronSource for
            // the same set of activities.
            if (q.f(activity.getClass().getName(), this.getAppClassName(), false, 2) || q.f(activity.getClass().getName(), "com.zenrolio.foundation", false, 2) || activity instanceof BaseActivity) {
               IronSourceManager ironSourceManager = IronSourceManager.getInstance();
               if (ironSourceManager.isInitialized()) {
                  IronSource.onResume(activity);
               }
            }

         }

         public final String getAppClassName() {
            return this.appClassName;
         }

         {
            String className = ApplicationDelegateBase.getInstance().getClass().getName();
            // Keeps the delegate class name from its start up to the index that t.o returns for
            // '.'.
            String packageName = className.substring(0, t.o(className, '.', 0, false, 6));
            g0.g(packageName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
            this.appClassName = packageName;
         }
      });
   }

   /**
    * Returns the value stored by the last configure call that passed the registration check, or
    * false if there was none.
    */
   public static final boolean getAllowAsyncInitialization() {
      return allowAsyncInitialization;
   }

   public static void getAllowAsyncInitialization$annotations() {
   }
}
