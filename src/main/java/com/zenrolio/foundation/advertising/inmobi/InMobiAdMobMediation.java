/*
 * Registers the InMobi banner configuration with the provider registry, lets InMobi's ad activity
 * through the start-activity guard, and queues a consent update. Afterwards, updateConsent reads
 * the current consent status, turns it into a GDPR JSON object and hands it to the InMobi SDK.
 * updateConsent does nothing until the SDK reports that it is initialized.
 */
package com.zenrolio.foundation.advertising.inmobi;

import android.content.ComponentName;
import android.content.Intent;

import com.zenrolio.foundation.advertising.admob.AdmobIntentFilter;
import com.zenrolio.foundation.advertising.facebook.ActionRunnable;
import com.zenrolio.foundation.android.StartActivityGuard;
import com.zenrolio.foundation.android.advertising.provider.ProviderRegistry;
import com.zenrolio.foundation.android.userconsent.ConsentManager;
import com.zenrolio.foundation.android.userconsent.ConsentStatus2;
import com.inmobi.sdk.InMobiSdk;

import kotlinx.coroutines.g0;

import org.json.JSONObject;

public final class InMobiAdMobMediation {
    private static final String KEY_PARTNER_GDPR_APPLIES = "partner_gdpr_applies";
    private static final String KEY_PARTNER_GDPR_CONSENT = "partner_gdpr_consent_available";
    public static final InMobiAdMobMediation INSTANCE = new InMobiAdMobMediation();

    private InMobiAdMobMediation() {}

    public static final void configure(boolean enableAds) {
        // When tryRegisterConfig returns true, configure stops here. The package registration, the
        // filter and the deferred consent action are then all skipped.
        if (ProviderRegistry.tryRegisterConfig(
                InMobiBannerAdUnitConfiguration.class, enableAds
            )
        ) {
            return;
        }

        ProviderRegistry.register(
            InMobiBannerAdUnitConfiguration.class, new String[]{"com.inmobi.sdk"}
        );
        StartActivityGuard startActivityGuard = StartActivityGuard.getInstance();
        AdmobIntentFilter matcher = AdmobIntentFilter.INMOBI_FILTER;
        startActivityGuard.filters.add(matcher);
        // The consent push is deferred rather than run now, because updateConsent returns early
        // while the SDK is not yet initialized.
        ProviderRegistry.deferAction(ActionRunnable.INMOBI_CONSENT_UPDATE);
    }

    public static void updateConsent() {
        // Consent is not stored for later. A call made before initialization is simply dropped, so
        // a later call must push it.
        if (!InMobiSdk.isSDKInitialized()) {
            return;
        }

        ConsentStatus2 status = new ConsentManager().getStatus();
        JSONObject consentData;
        // The consent status is matched by its enum position
        switch (status.ordinal()) {
            // Ordinal 1 gives applies 1 with consent true. Ordinal 2 gives applies 1 with consent
            // false. Any other ordinal gives applies 0 and leaves out the consent key.
            case 1:
                consentData = INSTANCE.getConsentJSONObject(true, true);
                break;

            case 2:
                consentData = INSTANCE.getConsentJSONObject(true, false);
                break;

            default:
                consentData = INSTANCE.getConsentJSONObject(false, false);
                break;
        }

        InMobiSdk.updateGDPRConsent(consentData);
    }

    public static boolean isInMobiActivity(Intent intent) {
        ComponentName component = intent.getComponent();
        // Passes null as the class name when the intent has no explicit component.
        return g0.c("com.inmobi.ads.rendering.InMobiAdActivity", component != null ? component.getClassName() : null);
    }

    /**
     * For example, (true, false) builds
     * {"partner_gdpr_applies":1,"partner_gdpr_consent_available":false}. With false first, only
     * applies 0 is written and the second flag is ignored.
     */
    private final JSONObject getConsentJSONObject(boolean gdprApplies, boolean gdprConsentAvailable) {
        try {
            JSONObject json = new JSONObject();
            json.put(KEY_PARTNER_GDPR_APPLIES, gdprApplies ? 1 : 0);
            if (gdprApplies) {
                json.put(KEY_PARTNER_GDPR_CONSENT, gdprConsentAvailable);
            }
            return json;
        } catch (Throwable e) {
            // JSONObject.put declares the checked JSONException. Routing it through sneakyThrow
            // lets it propagate unchanged without a throws clause.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so it never fails. The method never returns normally; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
