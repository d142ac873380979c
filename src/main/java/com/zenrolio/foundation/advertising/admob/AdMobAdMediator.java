/*
 * Keeps one process-wide registry that maps generated mediation keys to weakly held helper
 * factories. Mediated ad code can then find a factory by key and ask it for a helper for a given
 * ad type and unit id. Keys come from createMediationKey, factories are stored with
 * registerMediatedAdHelperFactory, and lookups go through getMediatedAdHelperFactory. Every caller
 * shares the same static counter and map.
 */
package com.zenrolio.foundation.advertising.admob;

import com.zenrolio.foundation.advertising.configuration.AdUnitConfiguration;
import com.google.android.gms.ads.AdSize;

import d0.f.b.c.j.c.b;
import d0.f.b.c.j.c.c;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class AdMobAdMediator {
  private static int mediationKeyIndex;

  /**
   * Weak references let a factory be garbage collected while it is still registered; cleared
   * entries are swept only when another factory is registered.
   */
  private static HashMap<String, WeakReference<c>> mediationAdHelperFactoryMap =
      new HashMap<>();

  /**
   * Keys are "_m0", "_m1", "_m2" and so on, in call order.
   */
  public static String createMediationKey() {
    return "_m" + mediationKeyIndex++;
  }

  public static b getMediatedAdHelper(Iterable<String> mediationKeys,
      Class<? extends AdUnitConfiguration> mediatedAdType, String adUnitId) {
    c helperFactory =
        getMediatedAdHelperFactory(mediationKeys);
    if (helperFactory != null) {
      return helperFactory.create(mediatedAdType, adUnitId);
    }
    return null;
  }

  /**
   * The first key that has a map entry decides the result, even when its referent has been
   * collected and null is returned; later keys are not tried.
   */
  public static c getMediatedAdHelperFactory(Iterable<String> mediationKeys) {
    for (String key : mediationKeys) {
      WeakReference<c> factoryReference =
          mediationAdHelperFactoryMap.get(key);
      if (factoryReference != null) {
        return factoryReference.get();
      }
    }
    return null;
  }

  public static boolean isSmartBannerSize(AdSize size) {
    // True only when the size is both auto-height and full-width.
    return size.isAutoHeight() && size.isFullWidth();
  }

  public static void registerMediatedAdHelperFactory(String mediationKey,
      c mediationAdHelperFactory) {
    Iterator<Map.Entry<String, WeakReference<c>>> i =
        mediationAdHelperFactoryMap.entrySet().iterator();

    // Drop factories that have already been garbage collected
    while (i.hasNext()) {
      if (i.next().getValue().get() == null) {
        i.remove();
      }
    }

    mediationAdHelperFactoryMap
        .put(mediationKey, new WeakReference<>(mediationAdHelperFactory));
  }
}
