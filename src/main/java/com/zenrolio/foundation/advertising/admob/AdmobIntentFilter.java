package com.zenrolio.foundation.advertising.admob;

import android.content.ComponentName;
import android.content.Intent;

import com.zenrolio.foundation.android.IntentFilter2;
import com.zenrolio.foundation.android.StartActivityGuard;

import unnamed.BaseApplication;
import unnamed.Logger2;

/**
 * Decides whether an activity-launch intent is allowed, using one of eight fixed kinds. Kinds 0 to
 * 5 hand off to the AdMob check and the mediation network checks.
 * Those checks match the ad SDKs' own activity class names, the ones AdMobAdProvider,
 * FacebookAdmobMediation, FyberProviderInitializer, InMobiAdMobMediation, IronSourceAdMobMediation
 * and UnityAdMobMediation test, so they are made here without loading those classes.
 */
public final class AdmobIntentFilter implements IntentFilter2
{
    public static final AdmobIntentFilter ADMOB_FILTER = new AdmobIntentFilter(0);
    public static final AdmobIntentFilter FACEBOOK_FILTER = new AdmobIntentFilter(1);
    public static final AdmobIntentFilter FYBER_FILTER = new AdmobIntentFilter(2);
    public static final AdmobIntentFilter INMOBI_FILTER = new AdmobIntentFilter(3);
    public static final AdmobIntentFilter IRONSOURCE_FILTER = new AdmobIntentFilter(4);
    public static final AdmobIntentFilter UNITY_FILTER = new AdmobIntentFilter(5);
    public static final AdmobIntentFilter OWN_PACKAGE_FILTER = new AdmobIntentFilter(6);
    public static final AdmobIntentFilter APP_PACKAGE_FILTER = new AdmobIntentFilter(7);

    public final int kind;

    /**
     * Any kind outside 0 to 6 gets the application-package check, the same as kind 7.
     */
    public AdmobIntentFilter(int kind)
    {
        this.kind = kind;
    }

    @Override
    public boolean shouldAllow(Intent intent)
    {
        switch (kind) {
            case 0:
                return "com.google.android.gms.ads.AdActivity".equals(componentClassName(intent));

            case 1:
                return "com.facebook.ads.AudienceNetworkActivity".equals(componentClassName(intent));

            case 2:
                return componentClassName(intent) != null
                        && componentClassName(intent).startsWith("com.fyber.inneractive.sdk.activities");

            case 3:
                return "com.inmobi.ads.rendering.InMobiAdActivity".equals(componentClassName(intent));

            case 4:
                return "com.ironsource.sdk.controller.InterstitialActivity".equals(componentClassName(intent))
                        || "com.ironsource.sdk.controller.ControllerActivity".equals(componentClassName(intent));

            case 5:
                return "com.unity3d.services.ads.adunit.AdUnitActivity".equals(componentClassName(intent));

            case 6:
            // Kind 6 and every unknown kind land here; the inner test tells them apart.
            default:
                Logger2 l;
                if (kind == 6) {
                    // Activities of the foundation library
                    l = StartActivityGuard.logger;
                    ComponentName itn = intent.getComponent();
                    // An implicit intent has no component, so this check never allows it.
                    return itn != null && itn.getClassName().startsWith("com.zenrolio.foundation.android");
                } else {
                    // Activities in the package of the application class
                    l = StartActivityGuard.logger;
                    String appClassName = BaseApplication.getInstance().getClass().getCanonicalName();
                    ComponentName itn = intent.getComponent();
                    // getCanonicalName returns null for anonymous and local classes. In that case
                    // nothing is allowed, the same as for an implicit intent.
                    if (appClassName != null && itn != null) {
                        // The package is everything before the last dot of the application class
                        // name, e.g. "com.example.app.App" gives "com.example.app".
                        String packageName = appClassName.substring(0, appClassName.lastIndexOf('.'));
                        return itn.getClassName().startsWith(packageName);
                    } else {
                        return false;
                    }
                }
        }
    }

    /**
     * The class name of the intent's explicit component; null for an implicit intent.
     */
    private static String componentClassName(Intent intent)
    {
        ComponentName component = intent.getComponent();
        return component != null ? component.getClassName() : null;
    }
}
